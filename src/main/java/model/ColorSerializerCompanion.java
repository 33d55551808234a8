/*
 * Returns the shared ColorSerializer instance as the KSerializer for its model type.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ColorSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ColorSerializer.INSTANCE;
    }
}
