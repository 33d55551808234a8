// Stand-in for the MoEngage FCM module's entry point (not served). The push module itself isn't
// here: it takes the payloads and tokens handed to it and ignores them.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {
    fun passPushPayload(context: Context, payload: Map<String, String>) = Unit

    fun passPushToken(context: Context, token: String) = Unit

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
