/*
 * Returns fixed log text for ConditionValidator checks that carry no payload data, picked by the
 * number given at construction. Nothing is built until invoke() is called.
 */
package push.notification

import kotlin.jvm.functions.Function0

// messageId selects the log line of the calling site.
internal class ConditionValidatorMessage(
    private val validator: ConditionValidator,
    private val messageId: Int
) : Function0<String> {
    /**
     * Any number other than 0, 1 or 2 returns the template-support line.
     */
    override fun invoke(): String {
        return when (messageId) {
            0 -> "PushBase_8.3.0_ConditionValidator canShowPushNotificationInCurrentState() : Check if notification can be shown in current state."
            1 -> "PushBase_8.3.0_ConditionValidator hasMinimumDisplayCriteriaMet() : Not a valid payload."
            2 -> "PushBase_8.3.0_ConditionValidator hasMinimumDisplayCriteriaMet() : required meta to display push is missing"
            else -> "PushBase_8.3.0_ConditionValidator isTemplateSupported() : isTemplateSupported? false"
        }
    }
}
