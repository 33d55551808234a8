/*
 * Hands out Event2's serializer by asking Event2's companion each time it is called.
 */
package sdk.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return Event2.Companion.serializer();
    }
}
