/*
 * Turns a JSON array into a list of Button objects by parsing each element with a private Gson
 * instance. That instance is built once per deserializer in init and has the action adapter
 * factory registered on it. Any input that is not an array throws, and an empty array yields an
 * empty list.
 */
package io.channel.plugin.android.deserializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeReader
import io.channel.plugin.android.model.api.Button
import java.lang.reflect.Type

internal class ButtonListDeserializer : JsonDeserializer<List<Button>> {

    /**
     * Used in place of the incoming context, so each Button is read only with the adapters
     * registered in init.
     */
    private val gson: Gson

    init {
        val builder = GsonBuilder()
        builder.registerTypeAdapterFactory(AppCommandRuntimeTypeAdapterFactory.createActionAdapterFactory())

        gson = builder.create()
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<Button> {
        val list = mutableListOf<Button>()
        if (json is JsonArray) {
            val array = json
            for (element in array) {
                // JsonTreeReader walks the parsed element tree directly, so the JSON is not turned
                // back into text first. asJsonObject throws IllegalStateException if an element is
                // not a JSON object.
                val button = gson.fromJson<Button>(JsonTreeReader(element.asJsonObject), Button::class.java)
                list.add(button)
            }
        } else {
            throw IllegalStateException("Not a JSON Array: $json")
        }
        return list
    }

}
