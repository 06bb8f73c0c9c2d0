/*
 * Shared base for the bag screens. Its background step draws a frame sized to the screen from a
 * 256x256 canvas in nine pieces, with fixed 3x3 corners plus edge and centre regions, then an
 * 18x18 slot texture under every non-null slot of the menu.
 */
package brain.gravityhandbags.screen;

import brain.gravityhandbags.GravityHandbags;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.NotNull;

class BaseScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private final ResourceLocation canvas = new ResourceLocation(GravityHandbags.MODID, "textures/screen/canvas.png");
    private final ResourceLocation slot = new ResourceLocation(GravityHandbags.MODID, "textures/screen/slot.png");

    public BaseScreen(T container, Inventory inventory, Component component) {
        super(container, inventory, component);
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = f_97735_;
        int y = f_97736_;
        // w0 and h0 locate the right and bottom 3-pixel border, and w1 and h1 are the span between
        // the borders. A width of 184 gives corners at x and x+181 and a 178-pixel top strip.
        int w0 = f_97726_ - 3;
        int h0 = f_97727_ - 3;
        int w1 = w0 - 3;
        int h1 = h0 - 3;
        graphics.m_280163_(canvas, x, y, 0F, 0F, 3, 3, 256, 256);// tl
        graphics.m_280163_(canvas, x + w0, y, 253F, 0F, 3, 3, 256, 256);// tr
        graphics.m_280163_(canvas, x + w0, y + h0, 253F, 253F, 3, 3, 256, 256);// dr
        graphics.m_280163_(canvas, x, y + h0, 0F, 253F, 3, 3, 256, 256);// dl
        graphics.m_280163_(canvas, x + 3, y, 3F, 0F, w1, 3, 256, 256);// top
        graphics.m_280163_(canvas, x + w0, y + 3, 253F, 3F, 3, h1, 256, 256);// right
        graphics.m_280163_(canvas, x, y + 3, 0F, 3F, 3, h1, 256, 256);// left
        graphics.m_280163_(canvas, x + 3, y + h0, 3F, 253F, w1, 3, 256, 256);// down
        graphics.m_280163_(canvas, x + 3, y + 3, 3F, 3F, w1, h1, 256, 256);// center

        for (Slot slot : f_97732_.f_38839_) {
            if (slot != null) {
                // Shifted one pixel up and left so the 18x18 frame surrounds the 16x16 slot area.
                graphics.m_280163_(this.slot, x + slot.f_40220_ - 1, y + slot.f_40221_ - 1, 0F, 0F, 18, 18, 18, 18);
            }
        }

    }

    /**
     * Left empty, so nothing is drawn at this step.
     */
    @Override
    protected void m_280003_(@NotNull GuiGraphics graphics, int mouseX, int mouseY) {
    }
}
