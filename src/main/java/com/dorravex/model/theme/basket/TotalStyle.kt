/*
 * Lists the basket total display styles, each serialized under the lowercase name shown beside it.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TotalStyle {
    @SerialName("standard")
    Standard,

    @SerialName("minimal")
    Minimal,

    @SerialName("subtotal")
    Subtotal,
}
