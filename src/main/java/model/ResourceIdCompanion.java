/*
 * Returns the shared ResourceId2Serializer instance as the serializer for ResourceId2.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResourceIdCompanion {

    @NotNull
    public final KSerializer serializer() {
        return ResourceId2Serializer.INSTANCE;
    }
}
