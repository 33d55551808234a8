/*
 * Hands out Attribute's serializer by asking Attribute's companion each time it is called.
 */
package sdk.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Attribute.Companion.serializer();
    }
}
