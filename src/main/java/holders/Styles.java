/*
 * Exposes a single ConfigRepository instance, created when Styles initializes, as Companion.
 */
package holders;

import org.jetbrains.annotations.NotNull;

public abstract class Styles {
    @NotNull
    public static final ConfigRepository Companion = new ConfigRepository();
}
