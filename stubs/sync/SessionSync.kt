// Stand-in for the MoEngage SDK's data sync at a session's end and its trigger handling (not
// served): with no MoEngage server here nothing is sent; each request is logged.
package sync

import android.content.Context
import sdk.model.SdkInstance

enum class TriggerPoint { USER_SESSION_EXPIRED }

object SessionScheduler {
    fun schedule(sdkInstance: SdkInstance, context: Context) {
        sdkInstance.logger.log { "Core_SessionScheduler schedule() : data sync at session end (nothing is sent here)" }
    }
}

object TriggerHandler {
    fun handle(sdkInstance: SdkInstance, context: Context, triggerPoint: TriggerPoint) {
        sdkInstance.logger.log { "Core_TriggerHandler handle() : $triggerPoint" }
    }
}
