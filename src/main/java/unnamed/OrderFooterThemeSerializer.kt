/*
 * Decodes the order footer theme after filtering its JSON "layout" array down to the names that
 * the OrderFooterType descriptor declares, then hands the result to the generated serializer.
 * Encoding is passed through unchanged.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reads the order footer theme, dropping the layout rows this build does not know, so a footer
 * configured with a newer row type still shows the rows it can.
 */
object OrderFooterThemeSerializer : KSerializer<OrderFooterTheme> {
    /**
     * Built once from the enum descriptor's element names, which are its serial names, so the
     * comparison uses the same strings that appear in the JSON.
     */
    private val knownRows: Set<String> = OrderFooterType.serializer().descriptor.let { rows ->
        (0 until rows.elementsCount).map { rows.getElementName(it) }.toSet()
    }

    override val descriptor: SerialDescriptor = OrderFooterTheme.serializer().descriptor

    override fun deserialize(decoder: Decoder): OrderFooterTheme {
        // For formats other than JSON there is no filtering, and unknown rows fail as usual.
        val json = decoder as? JsonDecoder ?: return OrderFooterTheme.serializer().deserialize(decoder)
        val element = json.decodeJsonElement()
        val layout = (element as? JsonObject)?.get("layout") as? JsonArray
        // Entries that are not primitives, such as objects, have no content, so they never match
        // and are dropped.
        val rows = layout?.filter { (it as? JsonPrimitive)?.content in knownRows }
        // With a missing or non-array layout, the element is decoded exactly as read.
        val cleaned = if (rows == null) element else JsonObject((element as JsonObject) + ("layout" to JsonArray(rows)))
        return json.json.decodeFromJsonElement(OrderFooterTheme.serializer(), cleaned)
    }

    override fun serialize(encoder: Encoder, value: OrderFooterTheme) {
        OrderFooterTheme.serializer().serialize(encoder, value)
    }
}
