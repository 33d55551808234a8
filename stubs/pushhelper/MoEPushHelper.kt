// Stand-in for the MoEngage push module's helper (not served). The push module itself isn't here:
// a payload handed to it is ignored.
package pushhelper

import android.content.Context
import android.os.Bundle

class MoEPushHelper private constructor() {
    fun handlePushPayload(context: Context, payload: Map<String, Any>) = Unit

    /** A MoEngage push says so in its push_from value. */
    fun isFromMoEngagePlatform(payload: Bundle): Boolean = "moengage" == payload.getString("push_from")

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
