package sdk.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the shared serializer instance for this model.
 */
public final class PayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return SelectedTab.INSTANCE;
    }
}
