/*
 * Returns the shared CallbackHolder instance as the KSerializer for its model type.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ShadowCompanion {

    @NotNull
    public final KSerializer serializer() {
        return CallbackHolder.INSTANCE;
    }
}
