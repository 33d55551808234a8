/*
 * Returns the shared IntegrationMetaSerializer instance, the serializer paired with
 * IntegrationMeta.
 */
package sdk.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IntegrationMetaCompanion {
    @NotNull
    public final KSerializer serializer() {
        return IntegrationMetaSerializer.INSTANCE;
    }
}
