// Stand-in for the game's CompoundTag: a typed map; a UUID stands for its int array (type 11).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128425_(String key, int type) {
        Object value = values.get(key);
        // Knows five types only; the game's type 99, any number, never matches here.
        return type == (value instanceof Byte ? 1 : value instanceof String ? 8 : value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : value instanceof UUID ? 11 : 0);
    }

    public byte m_128445_(String key) { return values.get(key) instanceof Byte value ? value : 0; }
    public boolean m_128471_(String key) { return m_128445_(key) != 0; }
    public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag value ? value : new CompoundTag(); }
    /**
     * The element type is ignored; the game gives an empty list when the stored list holds another
     * type.
     */
    public ListTag m_128437_(String key, int type) { return values.get(key) instanceof ListTag value ? value : new ListTag(); }
    public UUID m_128342_(String key) { return (UUID) values.get(key); }
    public void m_128344_(String key, byte value) { values.put(key, value); }
    public void m_128379_(String key, boolean value) { m_128344_(key, (byte) (value ? 1 : 0)); }
    public void m_128359_(String key, String value) { values.put(key, value); }
    public Tag m_128365_(String key, Tag value) { return (Tag) values.put(key, value); }
    public void m_128362_(String key, UUID id) { values.put(key, id); }
    public void m_128473_(String key) { values.remove(key); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }
    public int hashCode() { return values.hashCode(); }
}
