/*
 * Holds the serializable settings of an image carousel layout item and derives the padding and
 * height scaling used to lay it out.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.Serializable

/**
 * Every constructor field has a default, so input that leaves a field out still decodes and that
 * field takes its default.
 */
@Serializable
data class VImageCarousel(
    val displayPageControl: Boolean? = false,
    val scrollStyle: String = "smooth",
    val imageBackgroundColor: ColorConfig? = null,
    val animated: Boolean = false,
    val padding: Int = 0,
    val images: List<String> = emptyList(),
    val imageWidth: Int? = null,
    val links: List<LinkConfig>? = null,
    val productAttribute: String? = null,
    val imageCornerRadius: Int? = null,
    val alignment: Alignment? = null,
    val selectedBorderStyle: BorderStyle? = null,
    val imagesMetafieldKey: String? = null,
    val unselectedBorderStyle: BorderStyle? = null,
    val borderShape: BorderShape? = null,
    val sidePadding: Int = 0,
    val contentMode: String? = null,
    val heightMultiplier: Float? = null
): VLayoutItemAttributes() {
    /**
     * Falls back to 1 when no multiplier is set, leaving the image height unscaled.
     */
    val imageHeightMultiplier: Float
        get() = heightMultiplier ?: 1f

    /**
     * Splits padding between left and right by integer division, so a padding of 5 gives 2 per
     * side and drops the odd unit.
     */
    val imagePadding: Padding
        get() = Padding(top = 0, left = padding / 2, bottom = 0, right = padding / 2)

    /**
     * Unlike imagePadding, this applies sidePadding in full to each horizontal side rather than
     * halving it.
     */
    val modulePadding: Padding
        get() = Padding(top = 0, left = sidePadding, bottom = 0, right = sidePadding)
}
