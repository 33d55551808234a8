/*
 * Holds one immutable, serializable bundle of styling settings for a product cell, built from
 * kotlinx.serialization data and made of nested theme types. Every property is optional in the
 * input, so a partial payload still decodes and absent parts fall back to their defaults.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.FixedSize
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.product.ProductCellOptions
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductCellTheme(
    @SerialName("additionalCellTags")
    val additionalCellTags: List<ProductCellTagConfigV2> = listOf(),
    @SerialName("heightMultiplier")
    val heightMultiplier: Float? = null,
    @SerialName("detailsViewHeight")
    val detailsViewHeight: Float? = null,
    @SerialName("detailsViewPadding")
    val detailsViewPadding: Padding? = null,
    @SerialName("borderStyle")
    val borderStyle: BorderStyle? = null,
    @SerialName("elevation")
    val elevation: Float? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("subtitle")
    val subtitle: LabelTheme? = null,
    @SerialName("tertiaryLabel")
    val tertiaryLabel: TertiaryLabel? = null,
    @SerialName("originalPrice")
    val originalPrice: LabelTheme? = null,
    @SerialName("discountPercentage")
    val discountPercentage: LabelTheme? = null,
    @SerialName("currentPrice")
    val currentPrice: ProductCellCurrentPrice? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("quantityPicker")
    val quantityPicker: ProductCellQuantityPicker? = null,
    @SerialName("separator")
    val separator: ListSeparatorTheme = ListSeparatorTheme(),
    @SerialName("actions")
    val actions: ProductCellThemeActions = ProductCellThemeActions(),
    @SerialName("attributeDescription")
    val attributeDescription: LabelTheme? = null,
    @SerialName("metafieldTags")
    val metafieldTags: MetafieldTags? = null,
    @SerialName("options")
    val options: ProductCellOptions? = null,
    @SerialName("variation")
    val variation: LabelTheme? = null,
    @SerialName("secondaryLabel")
    val secondaryLabel: SecondaryLabel? = null,
    @SerialName("padding")
    val padding: Padding = Padding.empty,
    @SerialName("cellTagStyle")
    val cellTagStyle: CellTagStyle? = null,
    @SerialName("imageSwipeConfig")
    val imageSwipeConfig: ImageSwipeConfig? = null,
    @SerialName("metafieldTagsSuffixes")
    val metafieldTagsSuffixes: List<String>? = null,
    @SerialName("metafieldValueLabel")
    val metafieldValueLabel: LabelTheme? = null,
    @SerialName("size")
    val size: FixedSize? = null,
    @SerialName("verticalAlignment")
    val verticalAlignment: VerticalAlignment? = null,
    @SerialName("defaultSuperCell")
    val defaultSuperCell: SuperCellTheme? = null,
    @SerialName("customSuperCell")
    val customSuperCell: CustomSuperCellTheme? = null,
)
