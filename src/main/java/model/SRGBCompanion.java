/*
 * Returns the shared SRGBSerializer instance as the serializer for SRGB.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SRGBCompanion {

    @NotNull
    public final KSerializer serializer() {
        return SRGBSerializer.INSTANCE;
    }
}
