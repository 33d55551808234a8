// Stand-in for the MoEngage SDK's builder (not served): the application and the initialisation
// config (app id, data centre) that the app fills in before it starts the SDK.
package com.moengage.core

import android.app.Application
import config.region.InitConfig
import kotlinx.serialization.Serializable
import regions.DataCenter

class SdkBuilder(val application: Application, appId: String, dataCenter: DataCenter) {
    val config = InitConfig(appId, dataCenter = dataCenter)
}

/** The push notification settings of the initialisation config. */
@Serializable
class NotificationSettings(var notificationConfig: NotificationConfig = NotificationConfig(-1, -1))

/** The notification's small and large icon resources; -1 when unset. */
@Serializable
class NotificationConfig(val smallIcon: Int, val largeIcon: Int)

/**
 * Stand-in for the MoEngage module helper that the app starts after the SDK (not served): one
 * per process, holding the application context it was initialised with.
 */
class HostTypeParser(val kind: Int) {
    var context: android.content.Context? = null
        private set

    fun initialize(context: android.content.Context) {
        this.context = context.applicationContext
    }

    companion object {
        @JvmField
        var instance: HostTypeParser? = null
    }
}
