// Stand-in for the MoEngage core's intent and thread utilities (not served) that the push pipeline
// calls.
package util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

/** The pending intent that starts [intent]'s activity (every caller hands an activity intent). */
fun getBroadcastIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent =
    PendingIntent.getActivity(
        context, requestCode, intent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

fun getServiceIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
    PendingIntent.getService(context, requestCode, intent, flags)

/** Runs [block] on the main thread, at once when called there. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
