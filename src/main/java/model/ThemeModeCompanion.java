/*
 * Returns the serializer from ThemeMode.schemeLazy, which is created on first access and then
 * reused.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ThemeModeCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) ThemeMode.schemeLazy).getValue();
    }
}
