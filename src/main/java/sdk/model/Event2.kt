/*
 * Captures one event with its JSON attributes. When built, it stamps the creation time and
 * precomputes a payload string and an interactivity flag.
 */
package sdk.model

import eventdata.EventDataBuilder
import interaction.InteractionEvaluator
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONObject

/**
 * @param name -The name of the event.
 * @param attributes -A map of attributes for the event.
 */
@Serializable
class Event2(
    val name: String,
    @Serializable(EventAttributesSerializer::class) val attributes: JSONObject
) {
    @Transient
    val attributesString: String = EventDataBuilder.build(name, attributes).toString()

    val time: Long = System.currentTimeMillis()

    val isInteractiveEvent: Boolean = InteractionEvaluator().isInteractive(attributesString)

    override fun toString(): String {
        return "Event{" +
            "name='" + name + '\'' +
            ", attributes=" + attributes +
            ", isInteractiveEvent=" + isInteractiveEvent +
            '}'
    }
}
