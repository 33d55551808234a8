/*
 * Returns the shared BorderSerializer instance as the serializer for its model type.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BorderCompanion {

    @NotNull
    public final KSerializer serializer() {
        return BorderSerializer.INSTANCE;
    }
}
