// Stand-in for the game's Component.
package net.minecraft.network.chat;

public interface Component {
    String getString();
    static MutableComponent m_237113_(String text) { return new MutableComponent(text); }
    static MutableComponent m_237119_() { return m_237113_(""); }
    static MutableComponent m_237115_(String key) { return m_237113_(key); }

    /**
     * Appends args after the key; the game substitutes them into the translation.
     */
    static MutableComponent m_237110_(String key, Object... args) {
        StringBuilder text = new StringBuilder(key);
        for (Object arg : args) text.append(' ').append(arg instanceof Component component ? component.getString() : arg);
        return m_237113_(text.toString());
    }
}
