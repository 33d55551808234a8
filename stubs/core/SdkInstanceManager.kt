// Stand-in for the MoEngage SDK's manager of its initialised instances (not served): instances by
// app id, the first one registered being the default instance.
package core

import sdk.instances.SdkInstanceRegistry
import sdk.model.SdkInstance

object SdkInstanceManager {
    /** The instance that events go to when no app id is named: the first one registered. */
    @Volatile
    var defaultInstance: SdkInstance? = null
        private set

    /** Registers the instance under its app id; false when one is registered already. */
    fun register(instance: SdkInstance): Boolean = synchronized(this) {
        val id = instance.meta.instanceId
        if (SdkInstanceRegistry.instances.containsKey(id)) return false
        SdkInstanceRegistry.instances[id] = instance
        if (defaultInstance == null) defaultInstance = instance
        true
    }

    fun getInstance(appId: String): SdkInstance? = SdkInstanceRegistry.instances[appId]
}
