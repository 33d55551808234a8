/*
 * Holds a companion object and a LazyValue built by LazyFactory.create from AddressApi.INSTANCE,
 * both set once when the class loads.
 */
package app.config3;

import lazy.LazyFactory;
import lazy.LazyValue;

import org.jetbrains.annotations.NotNull;

public abstract class ConfigHolder {
    @NotNull
    public static final ConfigHolderCompanion Companion;
    public static final LazyValue lazyInstance;

    static {
        Companion = new ConfigHolderCompanion();
        lazyInstance = LazyFactory.create(AddressApi.INSTANCE);
    }
}
