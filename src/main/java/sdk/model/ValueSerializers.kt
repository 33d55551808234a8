package sdk.model

import app.serialization.json.FlexibleValueSerializer
import app.serialization2.ConfigSerializer
import kotlinx.serialization.KSerializer

/**
 * The kinds of the merged serializers that the models name: an attribute's value as free-form JSON
 * (ConfigSerializer kind 0) and an event's attributes as a JSON object carried as text
 * (FlexibleValueSerializer kind 1). An annotation can only name a serializer without parameters.
 */
object AttributeValueSerializer : KSerializer<Any> by ConfigSerializer(0)

object EventAttributesSerializer : KSerializer<Any> by FlexibleValueSerializer(1)
