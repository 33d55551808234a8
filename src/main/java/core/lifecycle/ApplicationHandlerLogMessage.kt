package core.lifecycle

import apphandlers.ApplicationLifecycleHandler
import app.util.EditorialDialogsKt
import sdk.model.VennEndpoint
import config.RegionConfig
import debug.DebugConfigEntry
import serialization.NullableSerializers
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
     * Index 3 returns a list of entries instead of a string. Both serializations run only when
     * this message is invoked.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 ->  "Core_ApplicationLifecycleHandler notifyOnAppBackground() : "
        1 ->  "Core_ApplicationLifecycleHandler onAppClose() : "
        2 ->  "Core_ApplicationLifecycleHandler onAppClose() : "
        // The integrated modules use a nullable serializer, so a null result from addresses()
        // serializes without failing.
        3 ->  listOf(
                DebugConfigEntry(  "InitConfig",  LogUtils.serializeData(RegionConfig.serializer(),
                        handler.sdkInstance.initConfig)
                ),
                DebugConfigEntry(
                    "IntegratedModules", LogUtils.serializeData(
                        NullableSerializers.nullable(VennEndpoint.serializer()),
                        EditorialDialogsKt.addresses()
                    )
                )
            )
        4 ->  "Core_ApplicationLifecycleHandler onAppOpen() : "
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
