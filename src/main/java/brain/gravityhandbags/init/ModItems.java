/*
 * Registers the five bag items through one deferred register; the levels differ only in rarity and
 * in their grid of rows by columns, giving 9, 27, 54, 81 and 117 slots.
 */
package brain.gravityhandbags.init;

import brain.gravityhandbags.GravityHandbags;
import brain.gravityhandbags.item.BagItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * Must be registered on the mod bus, as the main class does, before any of these objects
     * resolve.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, GravityHandbags.MODID);

    public static final RegistryObject<BagItem> BAG_1_LEVEL = REGISTRY.register("bag_1_level", () -> new BagItem(Rarity.COMMON, 1, 9));

    public static final RegistryObject<BagItem> BAG_2_LEVEL = REGISTRY.register("bag_2_level", () -> new BagItem(Rarity.UNCOMMON, 3, 9));

    public static final RegistryObject<BagItem> BAG_3_LEVEL = REGISTRY.register("bag_3_level", () -> new BagItem(Rarity.UNCOMMON, 6, 9));

    public static final RegistryObject<BagItem> BAG_4_LEVEL = REGISTRY.register("bag_4_level", () -> new BagItem(Rarity.RARE, 9, 9));

    /**
     * The only grid wider than nine columns, which BagMenu handles by moving the player inventory
     * sideways.
     */
    public static final RegistryObject<BagItem> BAG_5_LEVEL = REGISTRY.register("bag_5_level", () -> new BagItem(Rarity.EPIC, 9, 13));
}
