/*
 * Holds serializable styling and text settings for a layout item, such as padding, colours,
 * border, fonts, hint and title, on top of the inherited VLayoutItemAttributes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still deserializes: padding falls back to
 * 0 and every other absent property stays null.
 */
@Serializable
data class VProductNote(
    val padding: Int = 0,
    val backgroundColor: ColorConfig? = null,
    val fontSize: Int? = null,
    val fontColor: ColorConfig? = null,
    val borderWidth: Float? = null,
    val borderColor: ColorConfig? = null,
    val borderRadius: Int? = null,
    val hintText: String? = null,
    val titleText: String? = null,
    val titleFontSize: Int? = null,
    val titleFontColor: ColorConfig? = null,
    val titleFontType: String? = null,
    val title: String? = null
) : VLayoutItemAttributes()
