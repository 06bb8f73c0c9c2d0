/*
 * Registers the two bag menu types, contents and settings, through one deferred register that the
 * main class attaches to the mod bus.
 */
package brain.gravityhandbags.init;

import brain.gravityhandbags.GravityHandbags;
import brain.gravityhandbags.menu.BagCfgMenu;
import brain.gravityhandbags.menu.BagMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, GravityHandbags.MODID);

    /**
     * The Forge factory passes an extra data buffer; both menu constructors ignore it and read the
     * player's selected stack instead.
     */
    public static final RegistryObject<MenuType<BagMenu>> BAG = REGISTRY.register("bag", () -> IForgeMenuType.create(BagMenu::new));

    public static final RegistryObject<MenuType<BagCfgMenu>> BAG_CFG = REGISTRY.register("bag_cfg", () -> IForgeMenuType.create(BagCfgMenu::new));
}
