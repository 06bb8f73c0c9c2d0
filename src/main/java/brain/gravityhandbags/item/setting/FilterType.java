/*
 * Stores a bag's pickup filter as a byte ordinal under "filter" in its tag, tests picked-up stacks
 * against it, and steps it to the next value for the settings button.
 */
package brain.gravityhandbags.item.setting;

import brain.gravityhandbags.GravityHandbags;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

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

    public static FilterType of(@NotNull ItemStack bag) {
        // A missing key reads 0 and so means NONE; reordering the constants would change what
        // stored bytes mean.
        return bag.m_41782_() ?
                VALUES[bag.m_41783_().m_128445_("filter")]
                : NONE;
    }

    public static void set(@NotNull ItemStack bag, FilterType filter) {
        bag.m_41784_().m_128344_("filter", (byte) filter.ordinal());
    }

    /**
     * The lists hold the bag's ghost items; the trades take the item tag of their lower-case name.
     */
    public boolean test(@NotNull ItemStack bag, @NotNull ItemStack stack) {
        return switch (this) {
            case NONE -> true;
            case WHITELIST -> listed(bag, stack);
            case BLACKLIST -> !listed(bag, stack);
            // Every other filter checks an item tag named after the constant, e.g. MINER looks for
            // gravityhandbags:miner.
            default -> stack.m_204117_(ItemTags.create(new ResourceLocation(GravityHandbags.MODID, name().toLowerCase())));
        };
    }

    private static boolean listed(ItemStack bag, ItemStack stack) {
        // Eighteen slots, matching the two rows of nine ghost slots in BagCfgMenu; only item type
        // is compared, not count or tag.
        NonNullList<ItemStack> filters = NonNullList.m_122780_(18, ItemStack.f_41583_);
        ContainerHelper.m_18980_(bag.m_41698_("filters"), filters);
        return filters.stream().anyMatch(filter -> filter.m_150930_(stack.m_41720_()));
    }

    public static FilterType cycle(@NotNull ItemStack bag) {
        FilterType filter = of(bag);
        // Wraps from the last value back to NONE.
        if (filter.ordinal() + 1 < VALUES.length) {
            set(bag, VALUES[filter.ordinal() + 1]);
        } else {
            set(bag, NONE);
        }
        return of(bag);
    }
}
