/*
 * Exposes a single AddressApi instance, created when Defaults initializes, as Companion.
 */
package holders;

import org.jetbrains.annotations.NotNull;

public abstract class Defaults {
    @NotNull
    public static final AddressApi Companion = new AddressApi();
}
