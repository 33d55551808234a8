// Stand-in for the MoEngage SDK's data flush (not served): the tracked events would be batched
// and sent to MoEngage's server, which isn't here, so a flush is only logged.
package scheduler

import android.content.Context
import sdk.model.SdkInstance

enum class TriggerPoint { SET_USER_ATTRIBUTE_UNIQUE_ID }

object FlushManager {
    @Suppress("UNUSED_PARAMETER")
    fun flush(context: Context, sdkInstance: SdkInstance, triggerPoint: TriggerPoint) {
        sdkInstance.logger.log { "Core_FlushManager flush() : trigger point: $triggerPoint" }
    }
}
