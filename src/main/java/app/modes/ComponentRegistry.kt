package app.modes

import component.SdkComponent
import android.content.Context
import sdk.lifecycle.SdkInstanceManager
import sdk.model.SdkInstance
import java.util.Collections

internal object ComponentRegistry {

    // concurrently accessed
    val instances: MutableMap<String, SdkComponent> = Collections.synchronizedMap(LinkedHashMap())

    /**
     * The first read is a single synchronized map lookup. On a miss the lookup is repeated under the lock, so concurrent
     * first calls for one instance id share a single SdkComponent.
     */
    fun getComponent(sdkInstance: SdkInstance, context: Context): SdkComponent {
        return instances[sdkInstance.meta.instanceId] ?: kotlin.run {
            // to avoid multiple initialisation of SdkComponent at the same time
            synchronized(instances) {
                var instance = instances[sdkInstance.meta.instanceId]
                if (instance == null) {
                    instance = SdkComponent(SdkInstanceManager(context, sdkInstance, 0))
                }
                instances[sdkInstance.meta.instanceId] = instance
                return instance
            }
        }
    }
}
