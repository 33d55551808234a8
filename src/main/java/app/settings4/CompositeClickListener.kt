/*
 * Runs a dialog button action chosen by kind, with target, arg and extra cast to the types that
 * kind expects, so a mismatched argument throws ClassCastException on click. Kind 0 dismisses,
 * passes arg to the callback in target, then restarts to splash through the SettingsFragment in
 * extra. Any kind other than 0, 1 or 2 copies the coupon code in arg to the clipboard, shows a
 * toast in the Activity in target, and queues a coupon-copy tracking event.
 */
package app.settings4

import android.app.Activity
import android.content.DialogInterface
import android.widget.Toast
import app.util.copyToClipboard
import events.EventProperties
import core.SdkInstanceManager
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import sdk.model.SdkInstance
import tasks.BackgroundJob
import events.TrackEventTask

// kind selects which of the dialog actions this listener performs
class CompositeClickListener(
    private val target: Any,
    private val arg: Any,
    private val extra: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.kind) {
            0 -> {
                dialog.dismiss()
                (this.target as (String) -> Unit).invoke(this.arg as String)
                val fragment = this.extra as SettingsFragment
                // The callback runs before the restart, so whatever it records is already done
                // when the splash flow begins.
                fragment.navigator.restartToSplash()
            }
            // The Dorsalin SDK's in-app alert button clicks, moved to
            // CompositeClickListenerLibraryCopies.kt; nothing in the project builds these kinds.
            1, 2 -> throw IllegalArgumentException("kind $kind")
            else -> {
                val context = this.target as Activity
                val couponCode = this.arg as String
                val sdkInstance = this.extra as SdkInstance
                copyToClipboard(context, couponCode)
                val message = "Coupon code copied to clipboard"
                if (!message.isBlank()) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                // The coupon code is attached to the event's properties before the job is built,
                // so the tracked event carries it.
                val eventProperties = EventProperties(14, false)
                eventProperties.addAttribute(couponCode, "coupon_code")
                val appId = sdkInstance.meta.instanceId
                // The job goes to the instance registered under the extra's app id; if none is
                // registered, the copy and toast still happen but nothing is tracked.
                val registeredSdkInstance = SdkInstanceManager.getInstance(appId)
                if (registeredSdkInstance != null) {
                    val task = BackgroundJob(
                        "TRACK_EVENT",
                        false,
                        TrackEventTask(registeredSdkInstance, context, "EVENT_ACTION_COUPON_CODE_COPY", eventProperties)
                    )
                    registeredSdkInstance.taskHandler.execute(task)
                }
            }
        }
    }
}
