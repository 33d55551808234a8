/*
 * Maps each accepted JSON string to one constant through its @SerialName, so decoding and encoding
 * use these camel-case strings rather than the Kotlin constant names. With default Json settings,
 * a string outside this list fails to decode.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LabelSource {
    @SerialName("productBrandName")
    ProductBrandName,

    @SerialName("productName")
    ProductName,

    @SerialName("variationName")
    VariationName,

    /**
     * The constant's name starts in lower case, but JSON still reads and writes "priceFrom", so
     * the casing never shows in serialized data.
     */
    @SerialName("priceFrom")
    priceFrom,

    @SerialName("discountPrice")
    DiscountPrice,

    @SerialName("nonDiscountPrice")
    NonDiscountPrice,

    @SerialName("originalPrice")
    OriginalPrice,

    @SerialName("discountPercentage")
    DiscountPercentage,

    @SerialName("ratingView")
    RatingView,

    @SerialName("previewDate")
    PreviewDate,

    @SerialName("dynamicLabel")
    DynamicLabel,

    @SerialName("verticalSpacer")
    VerticalSpacer,

    @SerialName("horizontalSpacer")
    HorizontalSpacer,

    @SerialName("metafieldTag")
    MetafieldTag,

    @SerialName("other")
    Other,

    @SerialName("action")
    Action,

    @SerialName("quantityPicker")
    QuantityPicker,

    @SerialName("soldOut")
    SoldOut,

    @SerialName("productVendor")
    ProductVendor,

    @SerialName("productType")
    ProductType
}
