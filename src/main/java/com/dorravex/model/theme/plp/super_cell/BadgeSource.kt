/*
 * Lists the kinds of source a badge can come from. Each entry is encoded and decoded by the string
 * in its SerialName, not by its Kotlin name.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class BadgeSource {
    @SerialName("tag")
    Tag,
    @SerialName("metafield")
    Metafield,
    @SerialName("outOfStock")
    OutOfStock,
    @SerialName("sale")
    Sale,
    @SerialName("lowStock")
    LowStock,
    @SerialName("new")
    New,
    @SerialName("relatedProductsRequired")
    RelatedProductsRequired,
    @SerialName("productBadge")
    ProductBadge,
}
