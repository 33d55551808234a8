/*
 * Builds an initialisation log string for an SDK instance only when invoke is called, with
 * messageId choosing which text to build.
 */
package config.region

import app.core.messages.InitialisationHandler
import app.logging.LogUtils
import sdk.model.SdkInstance

class InitConfigLogMessage(
    @JvmField val logger: InitialisationHandler,
    @JvmField val sdkInstance: SdkInstance,
    @JvmField val messageId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Id 0 gives the rejected-instance text with the instance id, and any other id gives the
        // serialized initConfig.
        return when (messageId) {
            0 -> "Core_InitialisationHandler initialiseSdk() : Max instance count reached, rejecting instance. App-id: ${sdkInstance.meta.instanceId}";
            else -> "Core_InitialisationHandler initialiseSdk() : InitConfig: ${LogUtils.serializeData(InitConfig.serializer(), sdkInstance.initConfig)}"
        }
    }
}
