/*
 * Returns fixed log text for the click handler, with the message picked by an index.
 */
package pushbase.handlers

import pushbase.click.ClickHandler
import kotlin.jvm.internal.Lambda

class ClickHandlerMessage(private val handler: ClickHandler, private val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            // Indices 0 and 2 return the same dismiss text. Index 3 gives the intent-flags text.
            // Every other index gives the onClick text.
            0 -> return "PushBase_8.3.0_ClickHandler dismissNotificationAfterClick() : "
            1 -> return "PushBase_8.3.0_ClickHandler dismissNotificationAfterClick() : Notification dismiss is disabled, will not dismiss"
            2 -> return "PushBase_8.3.0_ClickHandler dismissNotificationAfterClick() : "
            3 -> return "PushBase_8.3.0_ClickHandler getClickIntentFlags() : "
            else -> return "PushBase_8.3.0_ClickHandler onClick() : "
        }
    }
}
