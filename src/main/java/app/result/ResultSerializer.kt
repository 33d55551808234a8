/*
 * Returns LoadResult's lazily created default serializer, ignoring the passed type serializer.
 */
package app.result

import kotlinx.serialization.KSerializer

object ResultSerializer {
    fun <T> serializer(typeSerial0: KSerializer<*>) =
        (LoadResult.lazyDefault as Lazy<*>).value as KSerializer<*>
}
