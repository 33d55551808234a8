/*
 * An abstract serializable theme mode that carries a name, which is automatic when no argument is
 * given. Its serializer comes from a Lazy in PUBLICATION mode built from
 * AddressFieldType.themeModeSerializer.
 */
package model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class ThemeMode {

    @NotNull
    public static final ThemeModeCompanion Companion = new ThemeModeCompanion();
    /**
     * In PUBLICATION mode the initializer may run more than once under contention, but every
     * caller receives the first value published.
     */
    public static final Object schemeLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, AddressFieldType.themeModeSerializer);

    public final String name;

    public ThemeMode(String str) {
        this.name = str;
    }

    public ThemeMode() {
        this.name = "automatic";
    }
}
