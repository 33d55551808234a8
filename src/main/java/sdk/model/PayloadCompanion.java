package sdk.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the shared serializer instance for this model.
 * The model is ModuleInfo, the one model here whose companion had no class of its own.
 */
public final class PayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ModuleInfoSerializer.INSTANCE;
    }
}
