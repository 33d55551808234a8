/*
 * Lazily supplies a fixed log message for the MoEngage Firebase helper: kind 0 gives the
 * push-payload message, and any other kind gives the message about an uninitialised instance for
 * push tokens.
 */
package app.fcm

import com.moengage.firebase.MoEFireBaseHelper

internal class PushLogMessage(
    private val helper: MoEFireBaseHelper,
    private val kind: Int,
) : () -> String {
    override fun invoke(): String {
        when (kind) {
            0 -> {
                helper.javaClass
                return "FCM_7.2.0_MoEFireBaseHelper passPushPayload() : "
            }
            else -> {
                helper.javaClass
                return "FCM_7.2.0_MoEFireBaseHelper passPushToken() : Instance not initialised, cannot " +
                    "process further"
            }
        }
    }
}
