/*
 * Base for JSON-backed models. It offers a name lookup that prefers the overrides map over the
 * values map, plus typed converters that check a Gson element's kind. On any mismatch they throw
 * JsonValueException carrying this object, the path and the element.
 */
package app.json;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import parsing.JsonValueException;

import java.io.Serializable;
import java.util.HashMap;

public abstract class JsonValues implements Serializable {
    public final HashMap values = new HashMap();
    /**
     * Entries here shadow the same name in values.
     */
    public final HashMap overrides = new HashMap();

    // Drops everything from the last "__" on, unless it sits at the very start of the name
    public static String stripTypeSuffix(String name) {
        int index = name.lastIndexOf("__");
        // Example: "price__usd" has its last "__" at index 5 and becomes "price". For "a__b" the
        // index is 1, so the name is kept whole, as is a name with no "__" (index -1).
        if (index <= 1) {
            return name;
        }
        return name.substring(0, index);
    }

    public final Object get(String name) {
        HashMap hashMap = this.overrides;
        // Uses containsKey rather than a null check, so an override that maps a name to null still
        // hides the value underneath.
        if (hashMap.containsKey(name)) {
            return hashMap.get(name);
        }
        return this.values.get(name);
    }

    public final JsonArray asArray(String path, JsonElement value) throws JsonValueException {
        // Fails fast with a NullPointerException on a null element; the other converters do the
        // same.
        value.getClass();
        if (value instanceof JsonArray) {
            return value.getAsJsonArray();
        }
        throw new JsonValueException(this, path, value);
    }

    public final Boolean asBoolean(String path, JsonElement value) throws JsonValueException {
        value.getClass();
        // Only a real JSON boolean passes; the string "true" is rejected.
        if (!(value instanceof JsonPrimitive) || !(value.getAsJsonPrimitive().isBoolean())) {
            throw new JsonValueException(this, path, value);
        }
        return Boolean.valueOf(value.getAsJsonPrimitive().getAsBoolean());
    }

    public final Double asDouble(String path, JsonElement value) throws JsonValueException {
        value.getClass();
        if (!(value instanceof JsonPrimitive) || !(value.getAsJsonPrimitive().isNumber())) {
            throw new JsonValueException(this, path, value);
        }
        return Double.valueOf(value.getAsJsonPrimitive().getAsDouble());
    }

    public final Integer asInt(String path, JsonElement value) throws JsonValueException {
        value.getClass();
        if (!(value instanceof JsonPrimitive) || !(value.getAsJsonPrimitive().isNumber())) {
            throw new JsonValueException(this, path, value);
        }
        try {
            return Integer.valueOf(value.getAsJsonPrimitive().getAsInt());
        } catch (NumberFormatException ex) {
            throw new JsonValueException(this, path, value);
        }
    }

    public final JsonObject asObject(String path, JsonElement value) throws JsonValueException {
        value.getClass();
        if (value instanceof JsonObject) {
            return value.getAsJsonObject();
        }
        throw new JsonValueException(this, path, value);
    }

    public final String asString(String path, JsonElement value) throws JsonValueException {
        value.getClass();
        if (!(value instanceof JsonPrimitive) || !(value.getAsJsonPrimitive().isString())) {
            throw new JsonValueException(this, path, value);
        }
        return value.getAsJsonPrimitive().getAsString();
    }
}
