/*
 * Describes how one variation selector in a layout is styled and behaves, as a serializable data
 * class that kotlinx.serialization fills from keys matching each property name. Its properties
 * fall into three groups: plain button styling, a secondary group and a selected group, each with
 * its own colors, borders and fonts, plus out-of-stock cross, pre-order label and metafield
 * settings. The class has no methods or logic; any code that draws the selector has to decide how
 * each style value is used and what a null value falls back to. Because it extends
 * VLayoutItemAttributes, it can be stored wherever that base type is expected.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "VSingleVariationSelector" identifies this subclass when it is serialized
 * polymorphically, so renaming the class keeps the data compatible but changing this string does
 * not. Any key missing from the input takes its default: null for almost every property, an empty
 * string for optionName, and true for autoSetDefaultVariation. This means leaving that key out is
 * not the same as sending false. Unless encodeDefaults is turned on, values equal to their
 * defaults are left out when the class is encoded.
 */
@Serializable
@SerialName("VSingleVariationSelector")
data class VSingleVariationSelector (
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("alignment")
    val alignment: Alignment? = null,
    @SerialName("optionName")
    val optionName: String = "",

    @SerialName("padding")
    val padding: Int? = null,

    @SerialName("alwaysShow")
    val alwaysShow: Boolean? = null,
    @SerialName("borderWidth")
    val borderWidth: Float? = null,
    @SerialName("borderColor")
    val borderColor: ColorConfig? = null,
    @SerialName("borderRadius")
    val borderRadius: Int? = null,
    @SerialName("minButtonWidth")
    val minButtonWidth: Float? = null,
    @SerialName("cellSpacing")
    val cellSpacing: Int? = null,
    @SerialName("secondaryButtonColor")
    val secondaryButtonColor: ColorConfig? = null,
    @SerialName("secondaryBorderWidth")
    val secondaryBorderWidth: Float? = null,
    @SerialName("secondaryBorderColor")
    val secondaryBorderColor: ColorConfig? = null,
    @SerialName("secondaryBorderRadius")
    val secondaryBorderRadius: Int? = null,
    @SerialName("secondaryFontColor")
    val secondaryFontColor: ColorConfig? = null,
    @SerialName("secondaryButtonBorderType")
    val secondaryButtonBorderType: String? = null,
    @SerialName("selectedBorderWidth")
    val selectedBorderWidth: Float? = null,
    @SerialName("selectedBorderColor")
    val selectedBorderColor: ColorConfig? = null,
    @SerialName("selectedBorderRadius")
    val selectedBorderRadius: Int? = null,
    @SerialName("selectedFontColor")
    val selectedFontColor: ColorConfig? = null,
    @SerialName("selectedFontSize")
    val selectedFontSize: Int? = null,
    @SerialName("selectedFontType")
    val selectedFontType: String? = null,
    @SerialName("selectedButtonBorderType")
    val selectedButtonBorderType: String? = null,
    @SerialName("selectedButtonColor")
    val selectedButtonColor: ColorConfig? = null,
    @SerialName("fontColor")
    val fontColor: ColorConfig? = null,
    @SerialName("buttonColor")
    val buttonColor: ColorConfig? = null,
    @SerialName("buttonBorderType")
    val buttonBorderType: String? = null,
    @SerialName("outOfStockCrossColor")
    val outOfStockCrossColor: ColorConfig? = null,
    @SerialName("outOfStockCrossStyle")
    val outOfStockCrossStyle: VennCrossStyle? = null,
    @SerialName("fontSize")
    val fontSize: Int? = null,
    @SerialName("capitalised")
    val capitalised: Boolean? = null,
    @SerialName("customFont")
    val customFont: Boolean? = null,
    @SerialName("buttonPadding")
    val buttonPadding: Float? = null,
    @SerialName("fontType")
    val fontType: String? = null,
    @SerialName("type")
    val type: VSingleVariationSelectorType? = null,

    @SerialName("preOrderUnSelectedLabel")
    val preOrderUnSelectedLabel: LabelTheme? = null,
    @SerialName("preOrderSelectedLabel")
    val preOrderSelectedLabel: LabelTheme? = null,
    @SerialName("tagMetafield")
    val tagMetafield: MetaFieldConfig? = null,
    @SerialName("autoSetDefaultVariation")
    val autoSetDefaultVariation: Boolean? = true,

    @SerialName("options")
    val options: VSelectorOptions? = null,
) : VLayoutItemAttributes()
