/*
 * Deserializes a collection by filling a mutable builder from a composite decoder and converting
 * it to the result. Subclasses supply the builder, sizing, per-element reading and final
 * conversion.
 */
package app.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

abstract class CollectionSerializer<T, Builder> : KSerializer<T> {

    abstract fun createBuilder(): Builder

    abstract fun builderSize(builder: Builder): Int

    abstract fun collectionIterator(collection: T): Iterator<Any?>

    abstract fun collectionSize(collection: T): Int

    override fun deserialize(decoder: Decoder): T {
        return readCollection(decoder)
    }

    fun readCollection(decoder: Decoder): T {
        val builder = createBuilder()
        // Elements are offset by the builder's starting size; a builder already holding 2 items
        // receives decoder indices 0 and 1 at positions 2 and 3.
        val startIndex = builderSize(builder)
        val compositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is the decoder's signal that no elements remain.
            if (index == -1) break
            readElement(compositeDecoder, index + startIndex, builder)
        }
        compositeDecoder.endStructure(descriptor)
        return toResult(builder)
    }

    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder)

    abstract fun toBuilder(collection: T): Builder

    abstract fun toResult(builder: Builder): T
}
