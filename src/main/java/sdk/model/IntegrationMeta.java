/*
 * Serializable holder for an integration's type and version strings. The decoding constructor
 * fills it, first checking that both fields were present.
 */
package sdk.model;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class IntegrationMeta {
    @NotNull
    public static final IntegrationMetaCompanion Companion = new IntegrationMetaCompanion();
    public final String integrationType;
    public final String integrationVersion;

    public IntegrationMeta(int seenFields, String integrationType, String integrationVersion) {
        super();
        // Both fields are required in the decoded input.
        if (3 != (seenFields & 3)) {
            // With seenFields 1, 1 & 3 gives 1, not 3, so a missing-field error naming the
            // descriptor is raised; with seenFields 7, 7 & 3 gives 3 and the check passes.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, IntegrationMetaSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.integrationType = integrationType;
        this.integrationVersion = integrationVersion;
    }

    @Override
    public String toString() {
        return "IntegrationMeta(integrationType=\'" + this.integrationType + "\', integrationVersion=\'" + this.integrationVersion + "\')";
    }
}
