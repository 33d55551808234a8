/*
 * Holds the styling options for the basket info bar as a kotlinx.serialization class. Each
 * property is nullable and defaults to null, so a JSON object that leaves out any key still
 * decodes, and a missing section stays null.
 */
package com.dorravex.model.theme.basket

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because this is a data class, two themes with equal sections compare equal, and copy() can
 * replace one section while keeping the others.
 */
@Serializable
data class BasketInfoBarTheme(
    @SerialName("basketMessage")
    val basketMessage: LabelTheme? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("padding")
    val padding: Padding? = null,
    @SerialName("itemsCount")
    val itemsCount: LabelTheme? = null,
    @SerialName("totalCost")
    val totalCost: LabelTheme? = null,
    @SerialName("subtitleTotal")
    val subtitleTotal: SubtitleTotalTheme? = null,
    @SerialName("buttons")
    val buttons: BasketInfoBarButtonsTheme? = null,
    @SerialName("checkoutPointsTheme")
    val checkoutPointsTheme: CheckoutPointsTheme? = null,
    @SerialName("freeShippingProgressTheme")
    val freeShippingProgressTheme: FreeShippingProgressTheme? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("checkboxTheme")
    val checkboxTheme: CheckboxTheme? = null,
    @SerialName("totalStyle")
    val totalStyle: TotalStyle? = null,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null
) {
    companion object {
        /**
         * Shared instance with every section null, equal to what decoding an empty JSON object
         * gives.
         */
        val empty = BasketInfoBarTheme()
    }
}
