// Stand-in for the MoEngage SDK's per-instance core components (not served): one component per
// instance id, made on first use, on which the lifecycle observer queues the app's open and close.
package controller

import sdk.model.SdkInstance

object DataModule {
    private val components = HashMap<String, CoreComponent>()

    fun getComponent(sdkInstance: SdkInstance): CoreComponent = synchronized(components) {
        components.getOrPut(sdkInstance.meta.instanceId) { CoreComponent(sdkInstance) }
    }
}

/** The core objects of one SDK instance. */
class CoreComponent(val sdkInstance: SdkInstance)
