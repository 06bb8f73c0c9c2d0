// Stand-in for the game's GuiGraphics: keeps each draw as a line of text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        lines.add("blit " + texture + " at " + x + "," + y);
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        lines.add("text " + text + " at " + x + "," + y);
        // Returns x; the game returns where the text ends.
        return x;
    }

    public void m_280666_(Font font, List<Component> tooltip, int x, int y) {
        tooltip.forEach(line -> lines.add("tooltip " + line.getString()));
    }
}
