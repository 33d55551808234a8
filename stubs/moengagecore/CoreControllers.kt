// Stand-in for the MoEngage SDK's per-instance core controller (not served): user attributes are
// kept locally per instance; with no MoEngage server, a sync sends nothing.
package moengagecore

import android.content.Context
import moengagesdk.UserAttribute
import sdk.model.SdkInstance

class CoreControllers private constructor() {
    val userAttributes: MutableMap<String, Any?> = LinkedHashMap()

    @Suppress("UNUSED_PARAMETER")
    fun setUserAttribute(context: Context, attribute: UserAttribute) {
        synchronized(userAttributes) { userAttributes[attribute.name] = attribute.value }
    }

    @Suppress("UNUSED_PARAMETER")
    fun syncData(context: Context) = Unit

    companion object {
        private val controllers = HashMap<String, CoreControllers>()

        fun controllerFor(instance: SdkInstance): CoreControllers = synchronized(controllers) {
            controllers.getOrPut(instance.meta.instanceId) { CoreControllers() }
        }
    }
}
