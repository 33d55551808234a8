/*
 * Wraps one GraphQL error object parsed by Gson and keeps only its message, which toString also
 * returns.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;

public final class GraphQlError implements Serializable {
    public final String message;

    public GraphQlError(JsonObject json) {
        String value;
        JsonElement element = json.get("message");
        // A missing, JSON-null, numeric or non-primitive message falls back to "Unknown error", so
        // message is never null.
        if (element != null && (element instanceof JsonPrimitive) && (element.getAsJsonPrimitive().isString())) {
            value = element.getAsString();
        } else {
            value = "Unknown error";
        }
        this.message = value;
        JsonElement lineElement = json.get("line");
        if (lineElement != null && (lineElement instanceof JsonPrimitive) && (lineElement.getAsJsonPrimitive().isNumber())) {
            lineElement.getAsInt();
        }
        JsonElement columnElement = json.get("column");
        if (columnElement != null && (columnElement instanceof JsonPrimitive) && (columnElement.getAsJsonPrimitive().isNumber())) {
            columnElement.getAsInt();
        }
    }

    @Override
    public final String toString() {
        // Returning the bare message lets the error be shown or concatenated directly as text.
        return this.message;
    }
}
