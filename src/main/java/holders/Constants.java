/*
 * Exposes a single ButtonColors instance, created when Constants initializes, as Companion.
 */
package holders;

import org.jetbrains.annotations.NotNull;

public abstract class Constants {
    @NotNull
    public static final ButtonColors Companion = new ButtonColors();
}
