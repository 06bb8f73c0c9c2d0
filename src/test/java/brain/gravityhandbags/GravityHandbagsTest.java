/*
 * Drives the bag mod through the game classes with JUnit: loadOnce loads the mod and registers
 * three plain items once for the whole class, while JUnit builds a new instance, and so a fresh
 * Steve, for each test. Tests open bags with Main's use on the server level, build client screens
 * with screen, and read a bag's stored grid or ghosts back by opening it again, so those checks
 * see only what reached the bag itself. Pickup tests place one configured 1 x 9 bag with pickupBag
 * and post pickup events through pickUp.
 */
package brain.gravityhandbags;

import static net.minecraft.client.main.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import brain.gravityhandbags.init.ModItems;
import brain.gravityhandbags.init.ModMenuTypes;
import brain.gravityhandbags.item.setting.FilterType;
import brain.gravityhandbags.item.setting.ModeType;
import brain.gravityhandbags.menu.BagCfgMenu;
import brain.gravityhandbags.menu.BagMenu;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GravityHandbagsTest {
    /**
     * The tools tab event posted during load; it must list exactly the five bags, in level order.
     */
    static BuildCreativeModeTabContentsEvent tab;
    static Item stone, dirt, coal;
    /**
     * An instance field, so every test starts with a new player and inventory, and a sneaking flag
     * set in one test does not carry into the next.
     */
    final ServerPlayer steve = new ServerPlayer("Steve");

    @BeforeAll
    static void loadOnce() {
        tab = load();
        stone = item("stone");
        dirt = item("dirt");
        coal = item("coal");
        // Only coal gets the mod's miner tag, so the MINER filter case can tell coal from stone.
        coal.tags.add(ItemTags.create(new ResourceLocation(GravityHandbags.MODID, "miner")));
    }

    /**
     * Finds the bag by registry name bag_<level>_level, so it works only after load; each call
     * gives a new one-item stack, so tests that reopen one bag keep the reference.
     */
    static ItemStack bag(int level) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(GravityHandbags.MODID, "bag_" + level + "_level")), 1);
    }

    @Test
    void loadRegistersBagsMenusAndTab() {
        assertEquals(List.of(bag(1).m_41720_(), bag(2).m_41720_(), bag(3).m_41720_(), bag(4).m_41720_(), bag(5).m_41720_()), tab.entries);
        assertEquals("gravityhandbags:bag_cfg", ForgeRegistries.MENU_TYPES.getKey(ModMenuTypes.BAG_CFG.get()).toString());
        // A tab other than tools must get no entries from the mod.
        BuildCreativeModeTabContentsEvent food = new BuildCreativeModeTabContentsEvent(new ResourceKey<>(new ResourceLocation("food_and_drinks")));
        FMLJavaModLoadingContext.get().getModEventBus().post(food);
        assertTrue(food.entries.isEmpty());
    }

    @Test
    void useOpensTheGridOrTheSettingsOnTheServerOnly() {
        BagMenu menu = (BagMenu) use(steve, bag(5));
        // A level-5 bag is 9 rows by 13 columns: 117 grid slots plus the player's 36 give 153 menu
        // slots.
        assertEquals(List.of(9, 13, 9 * 13 + 36), List.of(menu.row, menu.column, menu.f_38839_.size()));
        assertEquals(InteractionResult.PASS, ModItems.BAG_5_LEVEL.get().m_7203_(SERVER, steve, InteractionHand.OFF_HAND).m_19089_());
        steve.sneaking = true;
        assertInstanceOf(BagCfgMenu.class, use(steve, bag(2)));
        // A client player sharing Alex's inventory; on a client level use still answers SUCCESS
        // but leaves no menu open.
        LocalPlayer client = new LocalPlayer(new ServerPlayer("Alex"));
        client.inventory.f_35974_.set(0, bag(1));
        assertEquals(InteractionResult.SUCCESS, ModItems.BAG_1_LEVEL.get().m_7203_(new Level(true), client, InteractionHand.MAIN_HAND).m_19089_());
        assertNull(client.f_36096_);
    }

    @Test
    void gridIsKeptInTheBagAndItsOwnSlotIsLocked() {
        ItemStack bag = bag(2);
        steve.inventory.f_35974_.set(9, new ItemStack(stone, 20));
        steve.inventory.f_35974_.set(10, new ItemStack(stone, 10));
        steve.inventory.f_35974_.set(11, new ItemStack(dirt, 5));
        BagMenu menu = (BagMenu) use(steve, bag);
        // The player's inventory slots 9, 10 and 11 sit at menu slots 27, 28 and 29, after the 27
        // grid slots: the 20 stone go from 27 onto the cursor and into grid slot 4, then the 5
        // dirt shift into grid slot 0.
        menu.m_150399_(27, 0, ClickType.PICKUP, steve);
        menu.m_150399_(4, 0, ClickType.PICKUP, steve);
        menu.m_150399_(29, 0, ClickType.QUICK_MOVE, steve);
        // Tops up slot 4, which is then written on close only.
        menu.m_150399_(28, 0, ClickType.QUICK_MOVE, steve);
        // Menu slot 54 is hotbar slot 0, which holds the open bag, and SWAP with button 0 targets
        // the same slot; neither click may move the bag.
        menu.m_150399_(54, 0, ClickType.PICKUP, steve);
        menu.m_150399_(0, 0, ClickType.SWAP, steve);
        assertSame(bag, steve.inventory.f_35974_.get(0));
        // Reading the grid reopens the bag, so slot 4 shows 20 + 10 = 30 stone.
        assertEquals(List.of("0: 5 minecraft:dirt", "4: 30 minecraft:stone"), grid(steve, bag));
        // The open menu is now the one grid opened; shift-clicking grid slot 4 lands the 30 stone
        // in hotbar slot 8.
        steve.f_36096_.m_150399_(4, 0, ClickType.QUICK_MOVE, steve);
        assertEquals(30, steve.inventory.f_35974_.get(8).m_41613_());
        assertEquals(List.of("0: 5 minecraft:dirt"), grid(steve, bag));
        // Selecting hotbar 1 takes the bag out of the main hand, so the open menu is no longer
        // valid.
        steve.inventory.f_35977_ = 1;
        assertFalse(steve.f_36096_.m_6875_(steve));
    }

    @Test
    void bagScreenFitsTheGridAndDrawsEverySlot() {
        use(steve, bag(5));
        AbstractContainerScreen<?> screen = screen(ModMenuTypes.BAG.get(), steve);
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, 0, 0, 0);
        // Slots are 18 pixels plus fixed borders: 22 + 18 * 13 = 256 wide and 94 + 18 * 9 = 256
        // tall.
        assertEquals(List.of(22 + 18 * 13, 94 + 18 * 9), List.of(screen.f_97726_, screen.f_97727_));
        // One canvas blit per grid row, and one slot blit per menu slot, 153 in all.
        assertEquals(9, graphics.lines.stream().filter(line -> line.contains("canvas.png")).count());
        assertEquals(9 * 13 + 36, graphics.lines.stream().filter(line -> line.contains("slot.png")).count());
    }

    @Test
    void ghostSlotsCopyAndClearAndAreKept() {
        ItemStack bag = bag(1);
        steve.sneaking = true;
        steve.inventory.f_35974_.set(9, new ItemStack(stone, 20));
        BagCfgMenu menu = (BagCfgMenu) use(steve, bag);
        // Five dirt on the cursor; left-clicking ghost slots 0 to 2 copies dirt into each.
        menu.m_142503_(new ItemStack(dirt, 5));
        for (int slot = 0; slot < 3; slot++) {
            menu.m_150399_(slot, 0, ClickType.PICKUP, steve);
        }
        // Right-click clears ghost slot 1; the cursor still holds all 5 dirt, since ghosts copy
        // without taking.
        menu.m_150399_(1, 1, ClickType.PICKUP, steve);
        assertEquals(5, menu.m_142621_().m_41613_());
        menu.m_142503_(ItemStack.f_41583_);
        // Shift-click clears ghost slot 2; shift-clicking menu slot 18, inventory slot 9 after the
        // 9 ghosts, copies stone into the empty ghost slot 1 while the 20 stone stay put.
        menu.m_150399_(2, 0, ClickType.QUICK_MOVE, steve);
        menu.m_150399_(18, 0, ClickType.QUICK_MOVE, steve);
        assertEquals(20, steve.inventory.f_35974_.get(9).m_41613_());
        List<ItemStack> ghosts = ((BagCfgMenu) use(steve, bag)).wrapper.m_280657_();
        assertEquals(List.of(dirt, stone), List.of(ghosts.get(0).m_41720_(), ghosts.get(1).m_41720_()));
        assertEquals(1, ghosts.get(0).m_41613_());
        assertTrue(ghosts.get(2).m_41619_());
    }

    @Test
    void settingsButtonsChangeTheBagOnTheServerAndTheScreenShowsIt() {
        ItemStack bag = bag(1);
        steve.sneaking = true;
        use(steve, bag);
        AbstractContainerScreen<?> screen = screen(ModMenuTypes.BAG_CFG.get(), steve);
        List<Button> buttons = screen.f_169369_.stream().map(Button.class::cast).toList();
        for (int press = 1; press <= 8; press++) {
            // Each press becomes a button-click packet that the client's listener hands to Steve's
            // server menu, which writes the same bag stack these checks read.
            buttons.get(0).m_5691_();
            buttons.get(1).m_5691_();
            // Filter and mode step once per press, cycling through 8 and 3 values: after press 8
            // the filter is back at values()[0] and the mode at values()[8 % 3], that is
            // values()[2].
            assertEquals(FilterType.values()[press % 8], FilterType.of(bag));
            assertEquals(ModeType.values()[press % 3], ModeType.of(bag));
        }
        // Button 2 makes the presser the owner and button 3 turns pickup on.
        buttons.get(2).m_5691_();
        buttons.get(3).m_5691_();
        assertEquals(steve.m_20148_(), bag.m_41783_().m_128469_("owner").m_128342_("uuid"));
        assertTrue(bag.m_41783_().m_128471_("pickup"));
        GuiGraphics graphics = new GuiGraphics();
        // The mouse 5 pixels inside the first button makes it hovered, so the filter tooltip is
        // drawn, and the owner's name appears as text.
        screen.m_88315_(graphics, buttons.get(0).m_252754_() + 5, buttons.get(0).m_252907_() + 5, 0);
        assertTrue(graphics.lines.contains("tooltip tooltip.gravityhandbags.bag.status tooltip.gravityhandbags.bag.filter.none"));
        assertTrue(graphics.lines.stream().anyMatch(line -> line.startsWith("text Steve")));
        buttons.get(2).m_5691_();
        assertFalse(bag.m_41783_().m_128425_("owner", 10));
    }

    @Test
    void ownedBagOpensOnlyForItsOwnerAndCreativePlayers() {
        ItemStack bag = bag(1);
        steve.sneaking = true;
        // Button id 2 goes straight to the server menu, making Steve the owner without a screen.
        use(steve, bag).m_6366_(steve, 2);
        ServerPlayer alex = new ServerPlayer("Alex");
        // Use puts the stack in the user's hand, so Alex gets a copy; not being the owner, he
        // opens nothing and is warned.
        assertNull(use(alex, bag.m_41777_()));
        assertEquals("msg.gravityhandbags.bag.security.warn", alex.messages.get(0).getString());
        alex.creative = true;
        assertInstanceOf(BagMenu.class, use(alex, bag.m_41777_()));
        steve.sneaking = false;
        assertInstanceOf(BagMenu.class, use(steve, bag));
    }

    // A 1 x 9 bag in the inventory: pickup on, stone as ghost item, the first stack of its grid.
    ItemStack pickupBag(FilterType filter, ModeType mode, ItemStack first) {
        ItemStack bag = bag(1);
        // Stores first as the bag's only grid stack, at index 0.
        ContainerHelper.m_18973_(bag.m_41784_(), NonNullList.m_122780_(1, first));
        // Ghosts under filters: stone alone, which WHITELIST and BLACKLIST compare against.
        ContainerHelper.m_18973_(bag.m_41698_("filters"), NonNullList.m_122780_(1, new ItemStack(stone, 1)));
        FilterType.set(bag, filter);
        ModeType.set(bag, mode);
        bag.m_41784_().m_128379_("pickup", true);
        // Slot 20 is in the main inventory, not the hotbar; each call replaces the earlier bag
        // there, leaving one active bag per case.
        steve.inventory.f_35974_.set(20, bag);
        return bag;
    }

    int pickUp(Item item, int count) {
        // Handlers shrink this stack in place, so its count afterwards is what was not taken: 0
        // means all.
        ItemStack stack = new ItemStack(item, count);
        MinecraftForge.EVENT_BUS.post(new EntityItemPickupEvent(steve, new ItemEntity(stack)));
        return stack.m_41613_();
    }

    @Test
    void pickupFollowsTheMode() {
        pickupBag(FilterType.NONE, ModeType.NONE, ItemStack.f_41583_).m_41784_().m_128379_("pickup", false);
        assertEquals(64, pickUp(stone, 64));

        ItemStack none = pickupBag(FilterType.NONE, ModeType.NONE, new ItemStack(stone, 60));
        // 4 stone top slot 0 up to 64 and the other 60 start slot 1.
        assertEquals(0, pickUp(stone, 64));
        for (int i = 0; i < 7; i++) {
            pickUp(dirt, 64);
        }
        // Seven dirt stacks filled slots 2 to 8; only slot 1 has room, 4 more, so 60 of 64 stay.
        assertEquals(60, pickUp(stone, 64));
        assertEquals(List.of("0: 64 minecraft:stone", "1: 64 minecraft:stone", "2: 64 minecraft:dirt"), grid(steve, none).subList(0, 3));

        ItemStack increment = pickupBag(FilterType.NONE, ModeType.INCREMENT, new ItemStack(stone, 10));
        // INCREMENT only tops up items already in the grid: the dirt stays, the 5 stone make 15.
        assertEquals(List.of(5, 0), List.of(pickUp(dirt, 5), pickUp(stone, 5)));
        assertEquals(List.of("0: 15 minecraft:stone"), grid(steve, increment));

        ItemStack clean = pickupBag(FilterType.NONE, ModeType.CLEAN, new ItemStack(stone, 10));
        // CLEAN takes the 5 dirt (0 left) yet stores none of them in the grid.
        assertEquals(0, pickUp(dirt, 5));
        assertEquals(List.of("0: 10 minecraft:stone"), grid(steve, clean));
    }

    @Test
    void filtersPassListedOrTaggedItems() {
        pickupBag(FilterType.WHITELIST, ModeType.CLEAN, ItemStack.f_41583_);
        // WHITELIST takes only the ghost stone, BLACKLIST all but it, MINER only tagged items; a
        // rejected stack keeps its 5.
        assertEquals(List.of(0, 5), List.of(pickUp(stone, 5), pickUp(dirt, 5)));
        pickupBag(FilterType.BLACKLIST, ModeType.CLEAN, ItemStack.f_41583_);
        assertEquals(List.of(5, 0), List.of(pickUp(stone, 5), pickUp(dirt, 5)));
        pickupBag(FilterType.MINER, ModeType.CLEAN, ItemStack.f_41583_);
        assertEquals(List.of(0, 5), List.of(pickUp(coal, 5), pickUp(stone, 5)));
    }

    @Test
    void entityInteractionIsCancelledOnlyWithABagInHand() {
        steve.inventory.f_35974_.set(0, bag(1));
        PlayerInteractEvent.EntityInteract interact = new PlayerInteractEvent.EntityInteract(steve, InteractionHand.MAIN_HAND);
        // A bag in the main hand cancels the interaction with PASS; the off hand, or stone in
        // hand, does not.
        assertTrue(MinecraftForge.EVENT_BUS.post(interact));
        assertEquals(InteractionResult.PASS, interact.getCancellationResult());
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(steve, InteractionHand.OFF_HAND)));
        steve.inventory.f_35974_.set(0, new ItemStack(stone, 1));
        assertFalse(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(steve, InteractionHand.MAIN_HAND)));
    }

    @Test
    void tooltipShowsTheSlotCount() {
        List<Component> lines = new ArrayList<>();
        ModItems.BAG_5_LEVEL.get().m_7373_(bag(5), SERVER, lines, null);
        // The size is rows times columns, 9 * 13 = 117 for level 5.
        assertEquals("tooltip.gravityhandbags.bag.size 117", lines.get(0).getString());
    }
}
