/*
 * Exposes a single SelectedTab instance, created when Paths initializes, as Companion.
 */
package holders;

import org.jetbrains.annotations.NotNull;

public abstract class Paths {
    @NotNull
    public static final SelectedTab Companion = new SelectedTab();
}
