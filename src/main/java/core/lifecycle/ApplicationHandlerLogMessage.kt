/*
 * Supplies the message for each ApplicationLifecycleHandler log call, chosen by caseIndex only
 * when invoke runs. Most cases return fixed strings, but case 3 returns a list of LogData entries
 * built from the handler's SdkInstance and the integrated module list. Any index of 12 or more
 * gives the opt-out message, so an unknown index still yields text rather than an error.
 */
package core.lifecycle

import apphandlers.ApplicationLifecycleHandler
import util.CoreUtils
import sdk.model.ModuleInfo
import config.region.InitConfig
import debug.config.LogData
import kotlinx.serialization.builtins.ListSerializer
import app.logging.LogUtils
import kotlin.collections.listOf
import kotlin.jvm.functions.Function0

/**
 * Debug log messages for [ApplicationLifecycleHandler]; [caseIndex] selects the message.
 * Index 3 yields the serialized init config and integrated modules as log entries.
 */
class ApplicationHandlerLogMessage(
    val handler: ApplicationLifecycleHandler,
    val caseIndex: Int
) : Function0<Any> {
    /**
     * Case 3 calls LogUtils.serializeData twice, once with InitConfig's serializer on
     * handler.sdkInstance.initConfig and once with a ListSerializer of ModuleInfo, so that cost is
     * paid only when invoke runs.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 ->  "Core_ApplicationLifecycleHandler notifyOnAppBackground() : "
        // Cases 1 and 2 share their text, as do 4 and 7, so only the index tells those call sites
        // apart.
        1 ->  "Core_ApplicationLifecycleHandler onAppClose() : "
        2 ->  "Core_ApplicationLifecycleHandler onAppClose() : "
        // The integrated modules are the MoEngage modules bundled with the app.
        3 ->  listOf(
                LogData(  "InitConfig",  LogUtils.serializeData(InitConfig.serializer(),
                        handler.sdkInstance.initConfig)
                ),
                LogData(
                    "IntegratedModules", LogUtils.serializeData(
                        ListSerializer(ModuleInfo.serializer()),
                        CoreUtils.getIntegratedModuleInfo()
                    )
                )
            )
        4 ->  "Core_ApplicationLifecycleHandler onAppOpen() : "
        // Cases 5 and 6 name why onAppOpen stops early: the SDK being disabled versus the account
        // being disabled.
        5 ->  "Core_ApplicationLifecycleHandler onAppOpen() : SDK Disabled."
        6 ->  "Core_ApplicationLifecycleHandler onAppOpen() : Account Disabled"
        7 ->  "Core_ApplicationLifecycleHandler onAppOpen() : "
        8 ->  "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : "
        9 ->  "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : Tracking permission status"
        10 -> "Core_ApplicationLifecycleHandler trackNotificationPermissionIfRequired() : "
        11 -> "Core_ApplicationLifecycleHandler updateAdvertisingId() : "
        else -> "Core_ApplicationLifecycleHandler updateFeatureConfigForOptOutIfRequired() : Sdk disabled, clear data"
    }
}
