// Stand-in for the MoEngage push module's notification action models (not served): an action
// keeps its type and payload.
package pushbase.actionmodel

import org.json.JSONObject

open class Action(val actionType: String, val payload: JSONObject) {
    override fun toString(): String = "Action(actionType='$actionType', payload=$payload)"
}

class DismissAction(payload: JSONObject) : Action("dismiss", payload)
