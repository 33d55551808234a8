/*
 * Exposes one shared HomeViewModel2 instance as the static constant Companion.
 */
package app.consent5;

import org.jetbrains.annotations.NotNull;

public abstract class ConsentConstants {

    @NotNull
    public static final HomeViewModel2 Companion = new HomeViewModel2();
}
