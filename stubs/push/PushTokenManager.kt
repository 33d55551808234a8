// Stand-in for the MoEngage push module's token manager (not served). Refreshing the notification
// state tells MoEngage's server the new state, which isn't here, so it is only logged.
package push

import android.content.Context
import app.logging.SdkLogger

class PushTokenManager private constructor() {
    @Suppress("UNUSED_PARAMETER")
    fun refreshNotificationState(context: Context) {
        SdkLogger.print { "PushBase_PushTokenManager refreshNotificationState() : " }
    }

    companion object {
        private val instance = PushTokenManager()

        fun getInstance(): PushTokenManager = instance
    }
}
