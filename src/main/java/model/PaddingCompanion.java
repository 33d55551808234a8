/*
 * Returns the value obtained from BasketPageKt.serializerLazy, cast to KSerializer for its model
 * type.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaddingCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((go.l) BasketPageKt.serializerLazy).getValue();
    }
}
