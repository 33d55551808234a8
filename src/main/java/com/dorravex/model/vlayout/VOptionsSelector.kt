/*
 * Holds the serializable display settings for a product option selector, such as colors, label
 * themes, spacing, per-option layout and swatch settings, and offers one lookup into its
 * per-option layout map. Most fields are nullable and default to null, so a null value means the
 * setting was not provided.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is read from the JSON key of the same name. Keys missing from the input take the
 * defaults shown: padding becomes Padding.empty and autoSetDefaultVariation becomes true, while an
 * explicit null for autoSetDefaultVariation stays null.
 */
@Serializable
data class VOptionsSelector(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("alignment")
    val alignment: Alignment? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("button")
    val button: LabelTheme? = null,
    @SerialName("selectedButton")
    val selectedButton: LabelTheme? = null,
    @SerialName("outOfStockButton")
    val outOfStockButton: LabelTheme? = null,
    @SerialName("buttonBorderType")
    val buttonBorderType: String? = null,
    @SerialName("preOrderUnSelectedLabel")
    val preOrderUnSelectedLabel: LabelTheme? = null,
    @SerialName("preOrderSelectedLabel")
    val preOrderSelectedLabel: LabelTheme? = null,
    @SerialName("tagMetafield")
    val tagMetafield: MetaFieldConfig? = null,
    @SerialName("type")
    val type: VSingleVariationSelectorType? = null,
    @SerialName("cellSpacing")
    val cellSpacing: Int? = null,
    @SerialName("layout")
    val layout: Map<OptionIdentifier, OptionDisplayType>? = null,
    @SerialName("image")
    val image: OptionSelectorImage? = null,
    @SerialName("alwaysShowOptions")
    val alwaysShowOptions: Boolean? = null,
    @SerialName("autoSetDefaultVariation")
    val autoSetDefaultVariation: Boolean? = true,
    @SerialName("options")
    val options: VSelectorOptions? = null,
    @SerialName("hexColorSwatch")
    val hexColorSwatch: HexColorSwatch? = null,
    @SerialName("buttonHeight")
    val buttonHeight: Int? = null
) : VLayoutItemAttributes() {
    // Returns null both when no layout map is set and when the map has no entry for this
    // identifier, so callers cannot tell those two cases apart.
    fun findOptionsSelectorType(optionIdentifier: OptionIdentifier): OptionDisplayType? =
        layout?.get(optionIdentifier)
}
