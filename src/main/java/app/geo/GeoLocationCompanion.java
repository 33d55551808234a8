/*
 * Companion holder whose serializer() returns the shared GeoLocationSerializer instance for
 * GeoLocation.
 */
package app.geo;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GeoLocationCompanion {

    @NotNull
    public final KSerializer serializer() {
        return GeoLocationSerializer.INSTANCE;
    }
}
