/*
 * Configuration screen for a bag. It adds four 20x20 buttons for filter, mode, owner and pickup,
 * and each one sends a container button click carrying its index from 0 to 3. While the player's
 * stack is a BagItem, it draws the buttons' backgrounds, the owner name and hover tooltips from
 * that stack's tag. Both render loops count Buttons in the order they were added, and that count
 * picks the texture column and the tooltip text, so the order of adding matters.
 */
package brain.gravityhandbags.screen;

import brain.gravityhandbags.GravityHandbags;
import brain.gravityhandbags.item.BagItem;
import brain.gravityhandbags.item.setting.FilterType;
import brain.gravityhandbags.item.setting.ModeType;
import brain.gravityhandbags.menu.BagCfgMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerButtonClickPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class BagCfgScreen extends BaseScreen<BagCfgMenu> {
    /**
     * Texture sheet read as 100x40: button faces in 20-pixel columns, a second row used by the
     * owner button when no owner is set, and a 7x7 sign at u=80.
     */
    private final ResourceLocation button = new ResourceLocation(GravityHandbags.MODID, "textures/screen/button.png");

    public BagCfgScreen(BagCfgMenu container, Inventory inventory, Component component) {
        super(container, inventory, component);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Offsets are relative to the screen position when the buttons are created, so they sit 24
        // pixels apart in one row at y+48.
        m_142416_(button(8, 48, 0));// filter
        m_142416_(button(32, 48, 1));// mode
        m_142416_(button(56, 48, 2));// owner
        m_142416_(button(80, 48, 3));// pickup
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        String ownerName = null;
        boolean pickupStatus = false;
        ItemStack stack = f_96541_.f_91074_.m_21205_();
        // Everything below, including the tooltips and the final m_280072_ call, is drawn only
        // when the stack is a BagItem. A stack without a tag keeps the defaults of no owner and
        // pickup off.
        if (!stack.m_41619_() && stack.m_41720_() instanceof BagItem) {
            if (stack.m_41782_()) {
                CompoundTag compoundTag = stack.m_41783_();
                pickupStatus = compoundTag.m_128471_("pickup");
                // Type 10 is the NBT compound type, so an owner entry of any other type is treated
                // as no owner.
                if (compoundTag.m_128425_("owner", 10)) {
                    ownerName = compoundTag.m_128469_("owner").m_128461_("name");
                }
            }

            int x = f_97735_;
            int y = f_97736_;
            // posId counts only Buttons, so it runs 0 to 3 in the order the buttons were added in
            // m_7856_.
            int posId = 0;

            // background for buttons
            for (Renderable renderable : f_169369_) {
                if (renderable instanceof Button button) {
                    // The column is posId*20. The owner button (posId 2) uses v=20 when no owner
                    // is set, giving u=40 and v=20.
                    graphics.m_280163_(this.button, button.m_252754_(), button.m_252907_(),
                            posId * 20,// 0 20 40 60
                            posId == 2 && ownerName == null ? 20 : 0,
                            20, 20, 100, 40);
                    posId++;
                }
            }

            // sign for config description
            graphics.m_280163_(this.button, x + 160, y + 44, 80, 0, 7, 7, 100, 40);

            // owner name
            if (ownerName != null) {
                // Drawn in white at x+104, just right of the last button, which ends at x+100.
                graphics.m_280488_(this.f_96547_, ownerName, x + 104, y + 54, 0xFFFFFF);
            }

            // button tips
            posId = 0;
            // Same counting as the background loop, so posIds 0 to 3 map to the filter, mode,
            // owner and pickup tooltips.
            for (Renderable renderable : f_169369_) {
                if (renderable instanceof Button button) {
                    if (button.m_274382_()) {
                        List<Component> tooltips = new ArrayList<>();
                        if (posId == 0) {
                            tooltips.add(Component.m_237115_("tooltip.gravityhandbags.bag.filter"));
                            // The status key is built from the lowercased enum name, so each
                            // FilterType and ModeType constant needs a matching lowercase
                            // translation key.
                            tooltips.add(Component.m_237110_(
                                    "tooltip.gravityhandbags.bag.status",
                                    Component.m_237115_("tooltip.gravityhandbags.bag.filter." + FilterType.of(stack).name().toLowerCase())
                            ));
                        } else if (posId == 1) {
                            tooltips.add(Component.m_237115_("tooltip.gravityhandbags.bag.mode"));
                            tooltips.add(Component.m_237110_(
                                    "tooltip.gravityhandbags.bag.status",
                                    Component.m_237115_("tooltip.gravityhandbags.bag.mode." + ModeType.of(stack).name().toLowerCase())
                            ));
                        } else if (posId == 2) {
                            if (ownerName != null) {
                                tooltips.add(Component.m_237115_("tooltip.gravityhandbags.bag.security.on"));
                            } else {
                                tooltips.add(Component.m_237115_("tooltip.gravityhandbags.bag.security.off"));
                            }
                        } else if (posId == 3) {
                            if (pickupStatus) {
                                tooltips.add(Component.m_237115_("tooltip.gravityhandbags.bag.pickup.on"));
                            } else {
                                tooltips.add(Component.m_237115_("tooltip.gravityhandbags.bag.pickup.off"));
                            }
                        }
                        if (!tooltips.isEmpty()) {
                            graphics.m_280666_(f_96547_, tooltips, mouseX, mouseY);
                        }
                    }
                    posId++;
                }

            }

            // description tip for sign
            if (mouseX > x + 160 && mouseX < x + 167 && mouseY > y + 44 && mouseY < y + 51) {
                // The bounds are strict, so only x+161 to x+166 and y+45 to y+50 of the 7x7 sign
                // count as hovering.
                List<Component> components = new ArrayList<>();
                // Splitting the translated text on "/" lets one translation key give several
                // tooltip lines, each added as a literal component.
                for (String s : I18n.m_118938_("tooltip.gravityhandbags.bag.cfg.desc").split("/")) {
                    components.add(Component.m_237113_(s));
                }
                graphics.m_280666_(this.f_96547_, components, mouseX, mouseY);
            }

            m_280072_(graphics, mouseX, mouseY);
        }
    }

    private Button button(int x, int y, int value) {
        // The button has an empty label and only sends the menu's container id with the given
        // value; it changes nothing on the client itself.
        return Button.m_253074_(Component.m_237119_(), (button) -> f_96541_.m_91403_().m_104955_(new ServerboundContainerButtonClickPacket(f_97732_.f_38840_, value)))
                .m_252794_(f_97735_ + x, f_97736_ + y).m_253046_(20, 20).m_253136_();
    }


}
