/*
 * Holds the optional styling for a variation selector tray as one kotlinx-serializable value: each
 * label, border, separator, colour and subtitle source is read from its own key, and the animated
 * sticky call-to-action maps each AnimatedCtaState to an ordered list of buttons. Nothing here
 * computes or shares state, so consumers read the fields directly and must handle absent values
 * themselves.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.vlayout.VTextBoxSource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that leaves out any key still decodes: missing
 * entries become null, except alignment, which falls back to LabelAlignment.Start. Each SerialName
 * repeats its property name, so renaming a property leaves the wire key unchanged.
 */
@Serializable
class VariationSelectorTrayTheme(
    @SerialName("addToBasket")
    val addToBasket: LabelTheme? = null,
    @SerialName("cancel")
    val cancel: LabelTheme? = null,
    @SerialName("done")
    val done: LabelTheme? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("alignment")
    val alignment: LabelAlignment = LabelAlignment.Start,
    @SerialName("addToCartButton")
    val addToCartButton: LabelTheme? = null,
    @SerialName("listItem")
    val listItem: LabelTheme? = null,
    @SerialName("selectedListItem")
    val selectedListItem: LabelTheme? = null,
    @SerialName("animatedStickyCta")
    val animatedStickyCta: Map<AnimatedCtaState, List<AnimatedCtaButton>>? = null,
    @SerialName("storeStock")
    val storeStock: LabelTheme? = null,
    @SerialName("storeStockName")
    val storeStockName: LabelTheme? = null,
    @SerialName("separator")
    val separator: ListSeparatorTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("salePrice")
    val salePrice: LabelTheme? = null,
    @SerialName("price")
    val price: LabelTheme? = null,
    @SerialName("discountedPrice")
    val discountedPrice: LabelTheme? = null,
    @SerialName("discountPercentageLabel")
    val discountPercentageLabel: LabelTheme? = null,
    @SerialName("quickAddVariation")
    val quickAddVariation: QuickAddVariation? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("subtitleSource")
    val subtitleSource: VTextBoxSource? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
)
