// Stand-in for the MoEngage FCM module's entry point (not served). A token handed to it goes to the
// default instance's FCM controller (app.sets), as the module's own entry point does; payloads are
// ignored.
package com.moengage.firebase

import android.content.Context
import app.sets.FcmInstanceRegistry
import app.sets.FcmTaskRunnable
import core.SdkInstanceManager

class MoEFireBaseHelper private constructor() {
    fun passPushPayload(context: Context, payload: Map<String, String>) = Unit

    /** Processes the token on the default instance's task handler; "App" says the app passed it. */
    fun passPushToken(context: Context, token: String) {
        val instance = SdkInstanceManager.defaultInstance ?: return
        val controller = FcmInstanceRegistry.getController(instance)
        instance.taskHandler.execute(FcmTaskRunnable(context.applicationContext, controller, token, "App", 0))
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
