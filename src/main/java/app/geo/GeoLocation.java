/*
 * Serializable latitude and longitude pair: the three-argument constructor serves deserialization
 * and rejects data missing either field, while the two-argument one builds a value directly.
 */
package app.geo;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class GeoLocation {

    @NotNull
    public static final GeoLocationCompanion Companion = new GeoLocationCompanion();
    public final double latitude;
    public final double longitude;

    // Deserialization constructor: bits 0 and 1 of seen mark latitude and longitude as present.
    public GeoLocation(int seen, double latitude, double longitude) {
        // Both bits must be set: with seen = 1 only latitude arrived, 1 & 3 = 1, and the
        // missing-field exception is raised.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, GeoLocationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final String toString() {
        return "GeoLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
