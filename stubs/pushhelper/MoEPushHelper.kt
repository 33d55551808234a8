// Stand-in for the MoEngage push module's helper (not served): a payload handed to it goes to the
// default SDK instance's push notification handler, which turns it into a notification.
package pushhelper

import android.content.Context
import android.os.Bundle
import core.SdkInstanceManager
import push.notification.PushNotificationHandler

class MoEPushHelper private constructor() {
    /** FCM data values are strings; with no SDK instance initialised the payload is dropped. */
    fun handlePushPayload(context: Context, payload: Map<String, Any>) {
        val sdkInstance = SdkInstanceManager.defaultInstance ?: return
        val bundle = Bundle()
        payload.forEach { (key, value) -> bundle.putString(key, value.toString()) }
        PushNotificationHandler(sdkInstance).processPayload(context, bundle)
    }

    /** A MoEngage push says so in its push_from value. */
    fun isFromMoEngagePlatform(payload: Bundle): Boolean = "moengage" == payload.getString("push_from")

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
