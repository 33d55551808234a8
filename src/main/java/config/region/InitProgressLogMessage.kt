/*
 * Maps messageId to one of fourteen fixed initialisation progress log strings, each built when
 * invoke runs rather than when the object is made. Ids 0 through 12 each have their own case, and
 * any other id falls through to the updatePlatformInfoCache prefix.
 */
package config.region

import app.core.messages.InitialisationHandler
import app.cache.PlatformInfoCache
import app.util.getSdkVersion
import app.util.isMainThread

class InitProgressLogMessage(
    @JvmField val logger: InitialisationHandler,
    @JvmField val messageId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (messageId) {
            0 -> "Core_InitialisationHandler initialiseSdk() : initialisation started";
            // The SDK version is read at invoke time.
            1 -> "Core_InitialisationHandler initialiseSdk() : SDK version : ${getSdkVersion()}";
            // isMainThread is checked on the thread that calls invoke.
            2 -> "Core_InitialisationHandler initialiseSdk(): Is SDK initialised on main thread: ${isMainThread()}";
            // Ids 3, 4, 5, 8, 9 and 11 give only a method prefix. Ids 4 and 5 give the same text,
            // as do 8 and 9.
            3 -> "Core_InitialisationHandler initialiseSdk() : ";
            4 -> "Core_InitialisationHandler loadConfigurationFromDisk(): ";
            5 -> "Core_InitialisationHandler loadConfigurationFromDisk(): ";
            6 -> "Core_InitialisationHandler onSdkInitialised(): will notify listeners";
            7 -> "Core_InitialisationHandler onSdkInitialised() : Notifying initialisation listeners";
            8 -> "Core_InitialisationHandler onSdkInitialised() : ";
            9 -> "Core_InitialisationHandler onSdkInitialised() : ";
            10 -> "Core_InitialisationHandler syncRemoteConfigIfRequired(): will try to sync config if required";
            11 -> "Core_InitialisationHandler syncRemoteConfigIfRequired(): ";
            // Logs whatever PlatformInfoCache.currentTime holds at the moment invoke runs.
            12 -> "Core_InitialisationHandler updatePlatformInfoCache(): Platform Info Cache Updated, Value: ${PlatformInfoCache.currentTime}";
            else -> "Core_InitialisationHandler updatePlatformInfoCache() : "
        }
    }
}
