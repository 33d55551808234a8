/*
 * Keeps one FcmController and one PushTokenSaver per SDK instance id, created on first request and
 * reused after that.
 */
package app.sets

import android.content.Context
import app.localstore.PushTokenSaver
import app.localstore.LocalRepository
import sdk.model.SdkInstance
import util.CoreUtils

object FcmInstanceRegistry {

    val controllers = LinkedHashMap<String, FcmController>()

    val instanceHandlers = LinkedHashMap<String, PushTokenSaver>()

    fun getController(sdkInstance: SdkInstance): FcmController {
        // Double-checked lookup: an unlocked read, then a second read under the class lock before
        // creating and storing, so two threads asking for a new id get the same object.
        return controllers[sdkInstance.meta.instanceId] ?: synchronized(FcmInstanceRegistry::class.java) {
            return controllers[sdkInstance.meta.instanceId] ?: FcmController(
                sdkInstance
            ).also { controllers[sdkInstance.meta.instanceId] = it }
        }
    }

    fun getInstanceHandler(sdkInstance: SdkInstance, context: Context): PushTokenSaver {
        return instanceHandlers[sdkInstance.meta.instanceId] ?: synchronized(FcmInstanceRegistry::class.java) {
            // The saver wraps a LocalRepository built on the application context from CoreUtils
            // rather than the caller's context.
            return instanceHandlers[sdkInstance.meta.instanceId] ?: PushTokenSaver(
                LocalRepository(CoreUtils.getAppContext(context), sdkInstance, 0)
            ).also { instanceHandlers[sdkInstance.meta.instanceId] = it }
        }
    }
}
