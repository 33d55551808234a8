/*
 * Exposes a single ErrorState2 instance, created when Tags initializes, as Companion.
 */
package holders;

import org.jetbrains.annotations.NotNull;

public abstract class Tags {
    @NotNull
    public static final ErrorState2 Companion = new ErrorState2();
}
