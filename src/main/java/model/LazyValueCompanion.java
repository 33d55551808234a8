/*
 * Returns the value obtained from LazyValueSerializers.serializerLazy, cast to KSerializer.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LazyValueCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((go.l) LazyValueSerializers.serializerLazy).getValue();
    }
}
