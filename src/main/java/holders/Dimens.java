/*
 * Exposes a single LoadingState2 instance, created when Dimens initializes, as Companion.
 */
package holders;

import org.jetbrains.annotations.NotNull;

public abstract class Dimens {
    @NotNull
    public static final LoadingState2 Companion = new LoadingState2();
}
