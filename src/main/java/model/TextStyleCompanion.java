/*
 * Returns the shared TypeAdapter instance as the KSerializer for its model type.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TextStyleCompanion {

    @NotNull
    public final KSerializer serializer() {
        return TypeAdapter.INSTANCE;
    }
}
