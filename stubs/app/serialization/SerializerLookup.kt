// Stands in for the Usercentrics SDK's serializer look-up (not served by any registry): the
// serializer of a class in a serializers module, through kotlinx.serialization's public API.
package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlin.reflect.KClass

object SerializerLookup {
    fun serializerFor(module: SerializersModule, kClass: KClass<*>): KSerializer<Any> = module.serializer(kClass.java)
}
