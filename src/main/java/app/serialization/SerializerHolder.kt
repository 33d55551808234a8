/*
 * Serializes a list of strings through JsonTransformingSerializer. Neither transform is
 * overridden, so the JSON passes through unchanged. INSTANCE is a static field for Java callers.
 */
package app.serialization

import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class SerializerHolder(serializer: KSerializer<List<String>>) : JsonTransformingSerializer<List<String>>(serializer) {
    companion object {
        @JvmField
        val INSTANCE = SerializerHolder(ListSerializer(String.serializer()))
    }
}
