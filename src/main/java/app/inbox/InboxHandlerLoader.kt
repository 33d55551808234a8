package app.inbox

import app.logging.SdkLogger
import com.moengage.core.internal.inbox.InboxHandler

/** Loads the inbox module's handler on first use; logs when the module is not present. */
object InboxHandlerLoader {
    init {
        try {
            // Loading by name avoids a compile-time dependency; any Throwable, including a missing
            // class, only logs.
            Class.forName("com.moengage.inbox.core.internal.InboxHandlerImpl")
                .newInstance() as InboxHandler
        } catch (e: Throwable) {
            SdkLogger.print(message = InboxModuleMissingLogger)
        }
    }
}
