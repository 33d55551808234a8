/*
 * Exposes a single ChatButtonAction instance, created when Sizes initializes, as Companion.
 */
package holders;

import org.jetbrains.annotations.NotNull;

public abstract class Sizes {
    @NotNull
    public static final ChatButtonAction Companion = new ChatButtonAction();
}
