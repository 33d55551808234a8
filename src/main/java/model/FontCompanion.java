/*
 * Returns the shared FontSerializer instance as the KSerializer for its model type.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FontCompanion {

    @NotNull
    public final KSerializer serializer() {
        return FontSerializer.INSTANCE;
    }
}
