/*
 * Exposes a single BasketPageFragmentBase instance, created when Keys initializes, as Companion.
 */
package holders;

import org.jetbrains.annotations.NotNull;

public abstract class Keys {
    @NotNull
    public static final BasketPageFragmentBase Companion = new BasketPageFragmentBase();
}
