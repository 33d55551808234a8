/*
 * Exposes the shared Companion instance as a constant named Companion.
 */
package app.defaults;

import org.jetbrains.annotations.NotNull;

public interface Constants {
    @NotNull
    public static final Companion Companion = app.defaults.Companion.INSTANCE;
}
