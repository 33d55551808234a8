// Stand-in for the MoEngage SDK's registry of initialised SDK instances (not served), by instance id.
package sdk.instances

import sdk.model.SdkInstance
import java.util.concurrent.ConcurrentHashMap

object SdkInstanceRegistry {
    val instances: MutableMap<String, SdkInstance> = ConcurrentHashMap()
}
