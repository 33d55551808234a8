package app.geofence

/**
 * Logged when the geofence module is not found in the classpath.
 */
internal object GeofenceModuleMissingMessage : () -> String {
    private const val TAG = "Core_GeoManager loadHandler() : "

    override fun invoke(): String {
        // TAG already ends with a space, so the joined message contains two spaces.
        return TAG + " Geofence module not found."
    }
}
