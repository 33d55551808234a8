package inapp

import app.logging.SdkLogger

import com.moengage.core.internal.inapp.InAppHandler

/**
 * Tries to load the in-app module and logs when it is not present.
 */
object InAppHandlerLoader {

    @JvmField
    val handlerState: Int = 0

    init {
        // Reflection lets the in-app module be optional. Any Throwable, including a missing class,
        // only logs a message.
        try {
            Class.forName("com.moengage.inapp.internal.InAppHandlerImpl")
                .newInstance() as InAppHandler
        } catch (t: Throwable) {
            SdkLogger.print(0, message = InAppModuleMissingMessage)
        }
    }
}
