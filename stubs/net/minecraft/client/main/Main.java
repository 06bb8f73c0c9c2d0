// Stand-in for the game's start: the example that loads the mod as the game does and plays a short session.
package net.minecraft.client.main;

import brain.gravityhandbags.GravityHandbags;
import brain.gravityhandbags.init.ModItems;
import brain.gravityhandbags.init.ModMenuTypes;
import brain.gravityhandbags.item.setting.FilterType;
import brain.gravityhandbags.item.setting.ModeType;
import brain.gravityhandbags.menu.BagMenu;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    public static final Level SERVER = new Level(false);

    /**
     * The game's Main parses launch arguments and starts the client; this one ignores args and
     * plays a scripted session with the mod, printing each result.
     */
    public static void main(String[] args) {
        BuildCreativeModeTabContentsEvent tab = load();
        System.out.println("Tools tab: " + tab.entries.stream().map(item -> ForgeRegistries.ITEMS.getKey((Item) item)).toList());
        Item stone = item("stone"), dirt = item("dirt");
        ServerPlayer steve = new ServerPlayer("Steve");
        int level = 0;
        for (Object bag : tab.entries) {
            BagMenu menu = (BagMenu) use(steve, new ItemStack((Item) bag, 1));
            AbstractContainerScreen<?> screen = screen(ModMenuTypes.BAG.get(), steve);
            System.out.printf("Use bag %d: grid %dx%d, %d slots, screen %dx%d%n", ++level, menu.row, menu.column, menu.f_38839_.size(), screen.f_97726_, screen.f_97727_);
        }
        ItemStack bag = new ItemStack(ModItems.BAG_2_LEVEL.get(), 1);
        List<Component> tooltip = new ArrayList<>();
        bag.m_41720_().m_7373_(bag, SERVER, tooltip, null);
        System.out.println("Tooltip: " + tooltip.stream().map(Component::getString).toList());
        steve.sneaking = true;
        System.out.println("Sneak-use opens " + use(steve, bag).getClass().getSimpleName());
        steve.sneaking = false;
        System.out.println("Off-hand use: " + bag.m_41720_().m_7203_(SERVER, steve, InteractionHand.OFF_HAND).m_19089_());
        PlayerInteractEvent.EntityInteract interact = new PlayerInteractEvent.EntityInteract(steve, InteractionHand.MAIN_HAND);
        System.out.println("Entity interaction with a bag in hand: cancelled " + MinecraftForge.EVENT_BUS.post(interact) + " with " + interact.getCancellationResult());

        steve.inventory.f_35974_.set(9, new ItemStack(stone, 20));
        steve.inventory.f_35974_.set(10, new ItemStack(dirt, 5));
        BagMenu menu = (BagMenu) use(steve, bag);
        menu.m_150399_(27, 0, ClickType.PICKUP, steve);
        menu.m_150399_(4, 0, ClickType.PICKUP, steve);
        menu.m_150399_(28, 0, ClickType.QUICK_MOVE, steve);
        System.out.println("Put 20 stone in slot 4, shift-click 5 dirt, close, reopen: " + grid(steve, bag));

        steve.sneaking = true;
        use(steve, bag);
        AbstractContainerScreen<?> settings = screen(ModMenuTypes.BAG_CFG.get(), steve);
        settings.f_169369_.forEach(button -> ((Button) button).m_5691_());
        System.out.printf("Press each settings button: filter %s, mode %s, owner %s, pickup %s%n", FilterType.of(bag), ModeType.of(bag), bag.m_41783_().m_128469_("owner").m_128461_("name"), bag.m_41783_().m_128471_("pickup"));
        GuiGraphics graphics = new GuiGraphics();
        settings.m_88315_(graphics, settings.f_97735_ + 90, settings.f_97736_ + 58, 0);
        System.out.println("Screen, mouse on pickup: " + graphics.lines.stream().filter(line -> !line.startsWith("blit")).toList());
        steve.sneaking = false;
        ServerPlayer alex = new ServerPlayer("Alex");
        System.out.println("Alex uses Steve's bag: menu " + use(alex, bag.m_41777_()) + ", told " + alex.messages.get(0).getString());

        FilterType.set(bag, FilterType.NONE);
        ModeType.set(bag, ModeType.NONE);
        ItemStack picked = new ItemStack(stone, 64);
        MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(steve, new ItemEntity(picked)));
        System.out.println("Pick up 64 stone: " + picked.m_41613_() + " left, bag " + grid(steve, bag));
    }

    /**
     * Not in the game's Main: loads the mod as on a client, posting registration, client setup and
     * the tools tab contents on the mod bus in that order.
     */
    public static BuildCreativeModeTabContentsEvent load() {
        FMLEnvironment.dist = Dist.CLIENT;
        new GravityHandbags();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.post(new RegisterEvent());
        bus.post(new FMLClientSetupEvent());
        BuildCreativeModeTabContentsEvent tab = new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_);
        bus.post(tab);
        return tab;
    }

    public static Item item(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }

    /**
     * Uses the stack from the selected hotbar slot in the main hand on the server level and
     * answers the player's open menu, which may be one left from earlier.
     */
    public static AbstractContainerMenu use(Player player, ItemStack stack) {
        player.inventory.f_35974_.set(player.inventory.f_35977_, stack);
        stack.m_41720_().m_7203_(SERVER, player, InteractionHand.MAIN_HAND);
        return player.f_36096_;
    }

    /**
     * Opens the client screen for the server menu's id through a client player that shares the
     * server player's inventory.
     */
    public static AbstractContainerScreen<?> screen(MenuType<?> type, ServerPlayer server) {
        Minecraft minecraft = new Minecraft(new LocalPlayer(server));
        MenuScreens.m_96201_(type, minecraft, server.f_36096_.f_38840_, Component.m_237119_());
        return (AbstractContainerScreen<?>) minecraft.f_91080_;
    }

    /** Reopens the bag and answers the stacks in its grid. */
    public static List<String> grid(Player player, ItemStack bag) {
        List<String> stacks = new ArrayList<>();
        List<ItemStack> items = ((BagMenu) use(player, bag)).wrapper.m_280657_();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) stacks.add(i + ": " + items.get(i).m_41613_() + " " + ForgeRegistries.ITEMS.getKey(items.get(i).m_41720_()));
        }
        return stacks;
    }
}
