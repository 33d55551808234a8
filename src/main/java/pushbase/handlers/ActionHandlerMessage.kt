/*
 * Produces fixed log text for push actions that were rejected. The index chosen at construction
 * selects the message, and the text is only returned when invoke is called.
 */
package pushbase.handlers

import pushbase.action.ActionHandler2
import kotlin.jvm.internal.Lambda

/**
 * Indices 0 and 1 are both call-action messages: not a call action, and an invalid phone number.
 * Indices 2 to 9 cover copy, custom, dismiss, navigation, remind-later, share, snooze and track.
 * Any other index means the track type was not valid.
 */
class ActionHandlerMessage(private val handler: ActionHandler2, private val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return "PushBase_8.3.0_ActionHandler callAction() : Not a call action."
            1 -> return "PushBase_8.3.0_ActionHandler callAction() : Not a valid phone number"
            2 -> return "PushBase_8.3.0_ActionHandler copyAction() : Not a copy action"
            3 -> return "PushBase_8.3.0_ActionHandler customAction() : Not a custom action"
            4 -> return "PushBase_8.3.0_ActionHandler dismissAction() : Not a dismiss action"
            5 -> return "PushBase_8.3.0_ActionHandler navigationAction() : Not a navigation action"
            6 -> return "PushBase_8.3.0_ActionHandler remindLaterAction() : Not a remind later action"
            7 -> return "PushBase_8.3.0_ActionHandler shareAction() : Not a share action."
            8 -> return "PushBase_8.3.0_ActionHandler snoozeAction() : Not a snooze action."
            9 -> return "PushBase_8.3.0_ActionHandler trackAction() : Not a track action."
            else -> return "PushBase_8.3.0_ActionHandler trackAction() : Not a valid track type."
        }
    }
}
