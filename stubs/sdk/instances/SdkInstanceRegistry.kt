// Stand-in for the MoEngage SDK's registry of initialised SDK instances (not served), by instance id.
package sdk.instances

import sdk.model.SdkInstance
import java.util.concurrent.ConcurrentHashMap

object SdkInstanceRegistry {
    val instances: MutableMap<String, SdkInstance> = ConcurrentHashMap()

    /** Listeners told when an instance has initialised, by instance id; the app registers none. */
    val initialisationListeners: MutableMap<String, Any> = ConcurrentHashMap()
}
