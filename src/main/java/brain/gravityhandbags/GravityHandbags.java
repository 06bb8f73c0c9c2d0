/*
 * Sets up the bag mod: the constructor hooks setup listeners and both registries onto the mod
 * event bus, then hooks two gameplay handlers onto the Forge event bus. On the client, setup binds
 * each of the two menu types to its screen class, and the creative-tab listener adds the five bag
 * levels to one vanilla tab. During play, entity interaction is cancelled while a bag is held.
 * Each picked-up stack is offered to every bag in the inventory in turn; each bag shrinks that
 * same stack, so later bags only see what is left.
 */
package brain.gravityhandbags;

import brain.gravityhandbags.init.ModItems;
import brain.gravityhandbags.init.ModMenuTypes;
import brain.gravityhandbags.item.BagItem;
import brain.gravityhandbags.screen.BagCfgScreen;
import brain.gravityhandbags.screen.BagScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("gravityhandbags")
public class GravityHandbags {

    /** Mod ID */
    public static final String MODID = "gravityhandbags";

    public GravityHandbags() {

        // Lifecycle events and deferred registers fire on the mod bus, so they are hooked here
        // before the variable is switched to the game bus.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Client
        if (FMLEnvironment.dist.isClient()) {
            // Added only on the client, since the screen classes it refers to exist only there.
            bus.addListener(this::clientLoad);
        }

        // Tab
        bus.addListener(this::tabItems);

        // RegisterItem
        ModItems.REGISTRY.register(bus);

        // MenuType
        ModMenuTypes.REGISTRY.register(bus);

        bus = MinecraftForge.EVENT_BUS;

        // Block entity interaction while holding a bag
        bus.addListener(this::onInteract);

        // Picked-up items go into the bags in the inventory first
        bus.addListener(this::onPickup);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public void clientLoad(FMLClientSetupEvent event) {
        // When the server opens one of these menus, the client builds the matching screen from the
        // menu, player inventory and title.
        MenuScreens.m_96206_(ModMenuTypes.BAG.get(), (menu, inv, title) -> new BagScreen(menu, inv, title));
        MenuScreens.m_96206_(ModMenuTypes.BAG_CFG.get(), (menu, inv, title) -> new BagCfgScreen(menu, inv, title));
    }

    @SubscribeEvent
    public void tabItems(BuildCreativeModeTabContentsEvent event) {
        // Only one vanilla tab receives the bags, added in level order.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246326_(ModItems.BAG_1_LEVEL.get());
            event.m_246326_(ModItems.BAG_2_LEVEL.get());
            event.m_246326_(ModItems.BAG_3_LEVEL.get());
            event.m_246326_(ModItems.BAG_4_LEVEL.get());
            event.m_246326_(ModItems.BAG_5_LEVEL.get());
        }
    }

    @SubscribeEvent
    public void onInteract(PlayerInteractEvent.EntityInteract event) {
        ItemStack bag = event.getEntity().m_21120_(event.getHand());
        if (bag.m_41619_() || !(bag.m_41720_() instanceof BagItem)) return;
        // Cancelling with a pass result stops the entity interaction whenever the hand holds any
        // bag.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.PASS);
    }

    /**
     * Bags in the inventory take from a picked-up stack first; the rest goes to the inventory.
     */
    @SubscribeEvent
    public void onPickup(EntityItemPickupEvent event) {
        ItemStack stack = event.getItem().m_32055_();
        // The entity's own stack is shrunk in place; whatever the bags leave goes on to the normal
        // pickup.
        for (ItemStack bag : event.getEntity().m_150109_().f_35974_) {
            if (bag.m_41720_() instanceof BagItem bagItem) {
                bagItem.pickup(bag, stack);
            }
        }
    }
}
