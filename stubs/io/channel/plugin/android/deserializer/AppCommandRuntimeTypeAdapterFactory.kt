// Stands in for Channel.io's runtime type adapter for actions: reads an action object's "type"
// ("web", "wam" or "command") and parses it as that kind of Action.
package io.channel.plugin.android.deserializer

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import io.channel.plugin.android.model.api.Action

object AppCommandRuntimeTypeAdapterFactory {
    private val subtypes = mapOf(
        "web" to Action.Web::class.java,
        "wam" to Action.Wam::class.java,
        "command" to Action.Command::class.java,
    )

    @JvmStatic
    fun createActionAdapterFactory(): TypeAdapterFactory = object : TypeAdapterFactory {
        override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (type.rawType != Action::class.java) return null
            val elementAdapter = gson.getAdapter(JsonElement::class.java)
            val delegates = subtypes.mapValues { (_, subtype) -> gson.getDelegateAdapter(this, TypeToken.get(subtype)) }
            val adapter = object : TypeAdapter<Action>() {
                override fun read(reader: JsonReader): Action? {
                    val element = elementAdapter.read(reader)
                    if (element == null || element.isJsonNull) return null
                    val label = element.asJsonObject.get("type")?.asString
                    val delegate = delegates[label] ?: throw JsonParseException("Unknown action type: $label")
                    return delegate.fromJsonTree(element) as Action
                }

                override fun write(writer: JsonWriter, value: Action?) {
                    if (value == null) {
                        writer.nullValue()
                        return
                    }
                    val label = subtypes.entries.first { it.value == value.javaClass }.key
                    @Suppress("UNCHECKED_CAST")
                    val tree = (delegates.getValue(label) as TypeAdapter<Action>).toJsonTree(value).asJsonObject
                    tree.addProperty("type", label)
                    elementAdapter.write(writer, tree)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return adapter.nullSafe() as TypeAdapter<T>
        }
    }
}
