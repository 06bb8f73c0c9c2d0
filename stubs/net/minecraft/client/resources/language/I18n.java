// Stand-in for the game's I18n.
package net.minecraft.client.resources.language;

import net.minecraft.network.chat.Component;

public class I18n {
    /**
     * Gives the key and arguments rather than a translation.
     */
    public static String m_118938_(String key, Object... args) { return Component.m_237110_(key, args).getString(); }
}
