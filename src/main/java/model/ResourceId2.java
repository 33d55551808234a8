/*
 * A ColorSource that holds an integer resource id. It is serialized through ResourceId2Serializer
 * and compared and hashed by the id alone.
 */
package model;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable(with = ResourceId2Serializer.class)
public final class ResourceId2 extends ColorSource {

    @NotNull
    public static final ResourceIdCompanion Companion = new ResourceIdCompanion();

    public final int id;

    public ResourceId2(int i) {
        this.id = i;
    }

    // Deserialization constructor: bit 0 of the mask marks the id as present.
    public ResourceId2(int i, int i2) {
        super();
        // When bit 0 is clear, as in mask 0 or 2, throwMissingFieldException reports the missing
        // field. The following throw null stops construction should that call ever return, so the
        // id is never left unset.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, ResourceId2Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceId2)) {
            return false;
        }
        return this.id == ((ResourceId2) obj).id;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @NotNull
    @Override
    public final String toString() {
        // For example, id 5 prints as ResourceId(id=5).
        return new StringBuilder("ResourceId(id=").append(this.id).append(')').toString();
    }
}
