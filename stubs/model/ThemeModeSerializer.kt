// Stands in for the parts of Shopify's Checkout Sheet Kit (com.shopify:checkout-sheet-kit, not served) that the kit's
// colour-scheme file in the first commit (model/ThemeMode with its companion) reads: the factory of the scheme's
// serializer, under the minified holder name the file uses, and the serializer itself (a scheme is written as its
// name and read back as a scheme of that name).
package model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AddressFieldType {
    @JvmField
    val themeModeSerializer: () -> KSerializer<ThemeMode> = { ThemeModeSerializer }
}

object ThemeModeSerializer : KSerializer<ThemeMode> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.shopify.checkoutsheetkit.ColorScheme", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ThemeMode) = encoder.encodeString(value.name)

    override fun deserialize(decoder: Decoder): ThemeMode = object : ThemeMode(decoder.decodeString()) {}
}
