// Stand-in for the MoEngage SDK's per-instance provider of core objects (not served): one log
// dispatcher per instance, created on first use.
package sdk.instances

import android.content.Context
import app.logging.LogDispatcher
import sdk.model.SdkInstance

object SdkInstanceStore {
    private val dispatchers = HashMap<String, LogDispatcher>()

    fun logDispatcher(sdkInstance: SdkInstance, context: Context): LogDispatcher = synchronized(dispatchers) {
        dispatchers.getOrPut(sdkInstance.meta.instanceId) { LogDispatcher(context.applicationContext, sdkInstance) }
    }
}
