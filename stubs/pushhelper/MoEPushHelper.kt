// Stand-in for the MoEngage push module's helper (not served). The push module itself isn't here:
// a payload handed to it is ignored.
package pushhelper

import android.content.Context

class MoEPushHelper private constructor() {
    fun handlePushPayload(context: Context, payload: Map<String, Any>) = Unit

    companion object {
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
