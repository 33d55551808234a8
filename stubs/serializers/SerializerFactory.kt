// Stand-in for the MoEngage core's serializer helpers (not served).
package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

object SerializerFactory {
    fun <T> listOf(serializer: KSerializer<T>): KSerializer<List<T>> = ListSerializer(serializer)
}
