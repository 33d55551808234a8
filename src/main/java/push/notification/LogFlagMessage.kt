/*
 * One callable serves many call sites, each picked by a number. Numbers 0 to 4 return a log string
 * built from the flag and target. Numbers 5 and above cast the target to a type and act on it with
 * the flag, then return Unit. The target's type must match the number, or invoke throws
 * ClassCastException.
 */
package push.notification

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import model.HomeViewModel2
import ui.BasketInfoBarLayout

// messageId selects the action of the calling site; some build log lines, others run a callback.
internal class LogFlagMessage(
    private val target: Any?,
    private val flag: Boolean,
    private val messageId: Int
) : Function0<Any> {

    /**
     * Swaps the first two arguments so call sites may pass the flag first; both constructors store
     * the same state.
     */
    constructor(flag: Boolean, target: Any?, messageId: Int) : this(target, flag, messageId)

    override fun invoke(): Any {
        return when (messageId) {
            0 -> "PushBase_8.3.0_ConditionValidator shouldDismissPreviousCampaign() : should previous campaign be dismissed? $flag"
            1 -> "PushBase_8.3.0_NotificationHandler handleNotification() : isReNotification: $flag"
            2 -> "PushBase_8.3.0_Utils deleteCachedImages(): Will try to delete cached images for the campaign. isNotificationClicked=$flag payload=$target"
            3 -> "PushBase_8.3.0_PermissionHandler updatePermissionStateIfRequired():shouldTriggerSync: $flag, source: $target"
            4 -> "PushBase_8.3.0_PermissionHandler updatePermissionStateIfRequired(): currentState: $flag, deviceAttribute: $target"
            5 -> {
                // Case 5 passes the negated flag, so a flag of true calls the callback with false.
                val result = !flag
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Boolean, Any?>).invoke(result)
                Unit
            }
            6 -> {
                // Emits only when the flag is true, and the safe call skips the emit when
                // eventFlow() returns null.
                if (flag) {
                    (target as BasketInfoBarLayout).eventFlow()?.tryEmit(Unit)
                }
                Unit
            }
            7 -> {
                (target as OnBackPressedCallback).isEnabled = flag
                Unit
            }
            8 -> {
                (target as HomeViewModel2).onChange(flag)
                Unit
            }
            else -> {
                if (flag) {
                    (target as FocusRequester).requestFocus()
                }
                Unit
            }
        }
    }
}
