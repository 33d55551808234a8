package app.geofence

import app.logging.SdkLogger
import com.moengage.core.internal.location.GeofenceHandler

internal object GeofenceHandlerLoader {
    @JvmField
    val loadState: Int = 0

    @JvmField
    var handler: GeofenceHandler? = null

    /**
     * Tries to create the [GeofenceHandler] from the geofence module.
     *
     * If the geofence dependencies are not added to the app, loading or casting fails
     * and a message is logged instead.
     */
    init {
        try {
            handler = Class.forName("com.moengage.geofence.internal.GeofenceHandlerImpl")
                .newInstance() as GeofenceHandler
        } catch (e: Exception) {
            // Any Exception lands here, including a missing class or a failed cast, and it is
            // logged rather than rethrown.
            SdkLogger.print(3, message = GeofenceModuleMissingMessage)
        }
    }
}
