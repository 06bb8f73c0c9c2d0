// Stand-in for the game's Button.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements Renderable, GuiEventListener {
    private final OnPress onPress;
    private int x, y, width, height;
    private boolean hovered;

    private Button(OnPress onPress) { this.onPress = onPress; }
    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(onPress)); }
    public int m_252754_() { return x; }
    public int m_252907_() { return y; }
    public boolean m_274382_() { return hovered; }
    public void m_5691_() { onPress.m_93750_(this); }

    /**
     * Draws nothing, unlike the game's button; only hover is updated.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public interface OnPress {
        void m_93750_(Button button);
    }

    public static class Builder {
        private final Button button;

        private Builder(Button button) { this.button = button; }

        public Builder m_252794_(int x, int y) {
            button.x = x;
            button.y = y;
            return this;
        }

        public Builder m_253046_(int width, int height) {
            button.width = width;
            button.height = height;
            return this;
        }

        public Button m_253136_() { return button; }
    }
}
