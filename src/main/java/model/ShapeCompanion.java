/*
 * Returns the shared ShapeSerializer instance as the KSerializer for its model type.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ShapeCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ShapeSerializer.INSTANCE;
    }
}
