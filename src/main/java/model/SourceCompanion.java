/*
 * Returns the serializer held by the ColorSource.serializerLazy Lazy, which is created on first
 * access and reused afterwards.
 */
package model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SourceCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) ColorSource.serializerLazy).getValue();
    }
}
