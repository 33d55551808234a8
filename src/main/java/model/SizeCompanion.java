/*
 * Returns the shared SizeSerializer instance as the KSerializer for its model type.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SizeCompanion {

    @NotNull
    public final KSerializer serializer() {
        return SizeSerializer.INSTANCE;
    }
}
