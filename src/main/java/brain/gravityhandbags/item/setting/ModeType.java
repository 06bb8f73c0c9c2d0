/*
 * Stores how pickup treats a matching stack as a byte ordinal under "mode": NONE tops up existing
 * stacks and then fills empty slots, CLEAN voids the stack, and INCREMENT only tops up. A missing
 * key reads 0, so NONE is the default.
 */
package brain.gravityhandbags.item.setting;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public enum ModeType {

    NONE,
    CLEAN,
    INCREMENT;

    private static final ModeType[] VALUES = values();

    public static ModeType of(@NotNull ItemStack bag) {
        return bag.m_41782_() ?
                VALUES[bag.m_41783_().m_128445_("mode")]
                : NONE;
    }

    public static void set(@NotNull ItemStack bag, ModeType mode) {
        bag.m_41784_().m_128344_("mode", (byte) mode.ordinal());
    }

    public static ModeType cycle(@NotNull ItemStack bag) {
        ModeType mode = of(bag);
        if (mode.ordinal() + 1 < VALUES.length) {
            set(bag, VALUES[mode.ordinal() + 1]);
        } else {
            set(bag, NONE);
        }
        return of(bag);
    }
}
