/*
 * Builds log text about push notification actions. It chooses one of several fixed strings by the
 * index given at construction and embeds the action's string form.
 */
package pushbase.handlers

import pushbase.action.ActionHandler2
import pushbase.actionmodel.DismissAction
import pushbase.actionmodel.Action
import kotlin.jvm.internal.Lambda

/**
 * The text is only formatted when invoke runs. Indices 0 to 7 map to call, copy, custom, dismiss,
 * navigation, remind-later, share and snooze. Any other index, including negative values, gives
 * the track message.
 */
class ActionDetailMessage(private val handler: ActionHandler2, private val action: Action, private val index: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (index) {
            0 -> return "PushBase_8.3.0_ActionHandler callAction() : Action: $action"
            1 -> return "PushBase_8.3.0_ActionHandler copyAction() : Action: $action"
            2 -> return "PushBase_8.3.0_ActionHandler customAction() : Action: $action"
            3 -> {
                // The action must be a dismiss action; the logged tag is always null.
                action as DismissAction
                return "PushBase_8.3.0_ActionHandler dismissAction() : Dismissing notification with tag : " + null
            }
            4 -> return "PushBase_8.3.0_ActionHandler navigationAction() : Navigation action $action"
            5 -> return "PushBase_8.3.0_ActionHandler remindLaterAction() : Remind Later action: $action"
            6 -> return "PushBase_8.3.0_ActionHandler shareAction() : Action: $action"
            7 -> return "PushBase_8.3.0_ActionHandler snoozeAction() : Action: $action"
            else -> return "PushBase_8.3.0_ActionHandler trackAction() : Action: $action"
        }
    }
}
