/*
 * Records a push token for one SDK instance. processToken drops blank tokens, then, under the
 * controller's lock, reads the stored token through the registry's saver. Only a different token
 * is saved, announced through AddressesPayload and followed by a queued job that tracks a token
 * event tagged with registeredBy. Any exception inside is logged, not thrown.
 */
package app.sets

import android.content.Context
import app.logging.SdkLogger
import core.SdkInstanceManager
import core.SdkStorage
import events.EventProperties
import logs.LogMessage
import push.AddressesPayload
import sdk.model.InstanceInfo
import sdk.model.PushTokenType
import sdk.model.SdkInstance
import tasks.BackgroundJob

class FcmController(val sdkInstance: SdkInstance) {

    /**
     * Serialises processToken calls on this controller, so two calls cannot both read the old
     * token and both save.
     */
    val lock = Any()

    fun processToken(context: Context, token: String, registeredBy: String) {
        if (token.isBlank()) return

        SdkLogger.print(sdkInstance.logger, 0, null, null, LogMessage(this, token, registeredBy, 3), 7)
        try {
            synchronized(lock) {
                val repository = FcmInstanceRegistry.getInstanceHandler(sdkInstance, context)
                val localRepository = repository.localRepository
                val savedToken = SdkStorage.getRepository(localRepository.sdkInstance, localRepository.context)
                    .coreDataStore.getDeviceData().pushToken as String?
                val tokenChanged = token != savedToken

                // update only when token changed
                if (token != savedToken) {

                    repository.saveToken(token)
                    val tokenType = PushTokenType.FCM

                    AddressesPayload.onTokenChanged(sdkInstance, context)

                    // track the token event
                    trackTokenEvent(context, registeredBy)
                }
                // Logged whether or not the token changed: a repeated token gives tokenChanged
                // false.
                SdkLogger.print(sdkInstance.logger, 0, null, null, FcmTokenUpdateLog(this, savedToken, token, tokenChanged), 7)
            }
        } catch (excp: Exception) {
            SdkLogger.print(sdkInstance.logger, 1, excp, null, FcmControllerTokenLog(this, 1), 4)
        }
    }

    fun trackTokenEvent(context: Context, registeredBy: String) {
        val properties = EventProperties(14, false)
        properties.addAttribute(registeredBy, "registered_by")
        properties.isInteractive = false
        val instanceInfo: InstanceInfo = sdkInstance.meta
        val appId = instanceInfo.instanceId
        // If no instance is registered for this id, no event is tracked and no job is queued.
        val instance = SdkInstanceManager.getInstance(appId) ?: return
        val job = BackgroundJob("TRACK_EVENT", false, FcmTaskRunnable(instance, context, "TOKEN_EVENT", properties))
        instance.taskHandler.execute(job)
    }
}
