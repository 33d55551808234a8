/*
 * Tries once, when the companion object is first initialised, to create the rich notification
 * handler from its class name. If that fails, it logs a missing-module message and leaves the
 * handler null.
 */
package pushbase.richnotification

import android.content.Context
import android.os.Bundle
import sdk.model.SdkInstance
import app.logging.SdkLogger

abstract class RichNotificationManager {

    companion object {
        private var handler: RichNotificationHandler? = null

        @JvmStatic
        fun validateArguments(sdkInstance: SdkInstance, context: Context, payload: Bundle) {}

        // The rich notification module is optional and is looked up by reflection.
        init {
            try {
                // Any Throwable leaves handler null, whether the class is absent, cannot be
                // created without arguments, or is not a RichNotificationHandler.
                handler = Class.forName("com.moengage.richnotification.internal.RichNotificationHandlerImpl").newInstance() as RichNotificationHandler;
            } catch (throwable: Throwable) {
                val logger = SdkLogger.DEFAULT_LOGGER;
                SdkLogger.print(3, message = RichNotificationModuleMissingMessage);
            }
        }
    }
}
