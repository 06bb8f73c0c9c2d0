/*
 * Bag inventory screen whose size grows with the menu's grid: 22 plus 18 per column wide and 94
 * plus 18 per row tall, so 9 columns and 3 rows give 184 by 148.
 */
package brain.gravityhandbags.screen;

import brain.gravityhandbags.menu.BagMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class BagScreen extends BaseScreen<BagMenu> {
    public BagScreen(BagMenu container, Inventory inventory, Component component) {
        super(container, inventory, component);
        f_97726_ = 22 + container.column * 18;
        f_97727_ = 94 + container.row * 18;
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        m_280072_(graphics, mouseX, mouseY);
    }
}
