/*
 * Decoding matches each text box's attribute string against the SerialName values below, case
 * included. Option1 to Option3 use the same serial names as OptionIdentifier's entries, but they
 * are a separate type.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The product value a text box shows.
 */
@Serializable
enum class TextBoxProductAttribute {
    @SerialName("name")
    Name,
    @SerialName("description")
    Description,
    @SerialName("vendor")
    Vendor,
    @SerialName("variationStock")
    VariationStock,
    @SerialName("variationSku")
    VariationSku,
    @SerialName("variationColor")
    VariationColor,
    @SerialName("variationName")
    VariationName,
    @SerialName("brandTag")
    BrandTag,
    @SerialName("supplierTag")
    SupplierTag,
    @SerialName("sizeType")
    SizeType,
    @SerialName("secondaryLabel")
    SecondaryLabel,
    @SerialName("option1")
    Option1,
    @SerialName("option2")
    Option2,
    @SerialName("option3")
    Option3,
}
