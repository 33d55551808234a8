/*
 * Holds a title, an action id and a JSON action object in final fields, and renders them as
 * JSON-shaped text.
 */
package app.campaign;

import org.json.JSONObject;

public final class ActionPayload {
    public final String title;
    public final String actionId;
    public final JSONObject action;

    public ActionPayload(String title, String actionId, JSONObject action) {
        this.title = title;
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public final String toString() {
        // Built by plain string concatenation; action is inserted through its own toString, and
        // any null field prints as null.
        return "{\n\"title\": \"" + this.title + "\" ,\n \"actionId\": \"" + this.actionId + "\" ,\n \"action\": " + this.action + ",\n}";
    }
}
