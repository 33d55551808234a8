/*
 * Support functions for a messaging service. One checks that a notification small-icon resource id
 * is usable. The other copies a push message's data map into Intent extras, but only for messages
 * that carry a "_k" key.
 */
package app.notifications

import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import com.renberix.core.Registry
import com.dorravex.android.notifications.MessagingService

@Suppress("ReturnCount")
fun isNotificationIconValid(icon: Int, service: MessagingService): Boolean {
    // Zero is never accepted as a resource id.
    if (icon == 0) return false

    // Only API level 26 is inspected further: there an adaptive icon or a missing resource is
    // rejected. On any other level, every nonzero id passes.
    if (Build.VERSION.SDK_INT == 26) {
        try {
            val drawable = service.resources.getDrawable(icon, null)
            if (drawable is AdaptiveIconDrawable) {
                Registry.log.warning("Adaptive icon $icon is not supported for notification")
                return false
            }
        } catch (exception: Resources.NotFoundException) {
            Registry.log.warning("Couldn't find resource $icon for notification")
            return false
        }
    }
    return true
}

fun copyDataToIntent(intent: Intent, message: RemoteMessage) {
    // Without a "_k" key nothing is copied, and the intent is left unchanged.
    if (message.data.containsKey("_k")) {
        // Every data entry, "_k" included, is copied with the "com.renberix." prefix, e.g. "_k"
        // becomes "com.renberix._k".
        message.data.forEach { (key, value) -> intent.putExtra("com.renberix.$key", value) }
    }
}
