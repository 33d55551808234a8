// Stand-in for the MoEngage SDK's per-instance provider of core objects (not served): one log
// dispatcher and one core repository per instance, created on first use.
package sdk.instances

import android.content.Context
import app.logging.LogDispatcher
import app.moduleloader.LifecycleManager
import sdk.model.SdkInstance

object SdkInstanceStore {
    private val dispatchers = HashMap<String, LogDispatcher>()
    private val repositories = HashMap<String, CoreRepository>()
    private val lifecycleManagers = HashMap<String, LifecycleManager>()

    fun logDispatcher(sdkInstance: SdkInstance, context: Context): LogDispatcher = synchronized(dispatchers) {
        dispatchers.getOrPut(sdkInstance.meta.instanceId) { LogDispatcher(context.applicationContext, sdkInstance) }
    }

    /** The instance's core repository, created on first use. */
    fun authorityRepository(sdkInstance: SdkInstance, context: Context): CoreRepository = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.meta.instanceId) { CoreRepository(context.applicationContext, sdkInstance.meta.instanceId) }
    }

    /** The instance's lifecycle manager, created on first use. */
    fun getLifecycleManager(sdkInstance: SdkInstance): LifecycleManager = synchronized(lifecycleManagers) {
        lifecycleManagers.getOrPut(sdkInstance.meta.instanceId) { LifecycleManager(sdkInstance) }
    }
}
