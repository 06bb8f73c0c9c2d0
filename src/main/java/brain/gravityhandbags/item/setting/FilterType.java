package brain.gravityhandbags.item.setting;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Filter setting stored in the bag tag as its ordinal byte, so the order of constants is persisted
 * data.
 */
public enum FilterType {

    NONE,
    WHITELIST,
    BLACKLIST,
    MINER,
    DIGGER,
    FORESTER,
    HUNTER,
    BUILDER;

    private static final FilterType[] VALUES = values();

    /**
     * A bag with no tag reads as NONE; a byte outside the range throws from the array lookup.
     */
    public static FilterType of(@NotNull ItemStack bag) {
        return bag.m_41782_() ?
                VALUES[bag.m_41783_().m_128445_("filter")]
                : NONE;
    }

    public static void set(@NotNull ItemStack bag, FilterType filter) {
        bag.m_41784_().m_128344_("filter", (byte) filter.ordinal());
    }

    /**
     * Advances to the next filter and wraps from BUILDER back to NONE.
     */
    public static FilterType cycle(@NotNull ItemStack bag) {
        FilterType filter = of(bag);
        if (filter.ordinal() + 1 < VALUES.length) {
            set(bag, VALUES[filter.ordinal() + 1]);
        } else {
            set(bag, NONE);
        }
        return of(bag);
    }
}
