// Stand-in for the Renberix SDK's push helpers (not served): the message's data copied into the
// intent that opens the app, and the check that a resource id names a drawable.
package com.renberix.analytics

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import com.google.firebase.messaging.RemoteMessage

object RenberixPush {
    fun appendExtras(intent: Intent, message: RemoteMessage) {
        message.data.forEach { (key, value) -> intent.putExtra(key, value) }
    }

    fun isValidResource(resId: Int, context: Context): Boolean {
        if (resId == 0) return false
        return try {
            context.resources.getResourceName(resId)
            true
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
