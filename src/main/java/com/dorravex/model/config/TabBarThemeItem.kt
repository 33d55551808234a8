package com.dorravex.model.config

import kotlinx.serialization.Serializable

/**
 * One item of the custom tab bar (app.tabbar.TabBarView): where it sits, its image or text with
 * its font, and an optional dot indicator. Missing keys decode as null.
 */
@Serializable
data class TabBarThemeItem(
    val visibility: Boolean? = null,
    val horizontalAlignment: HorizontalAlignment? = null,
    val image: DrawableStates? = null,
    val text: String? = null,
    val textDecoration: String? = null,
    val textTransform: String? = null,
    val fontTheme: FontTheme? = null,
    val indicator: Indicator? = null,
) {
    /** The item's text font: [fontDesign] is a theme font name ("bold", "secondaryRegular", ...). */
    @Serializable
    data class FontTheme(
        val isSelected: Boolean? = null,
        val textColor: String? = null,
        val textSize: Int? = null,
        val fontDesign: String? = null,
    )

    /** A round dot of [size] dp under the item's text. */
    @Serializable
    data class Indicator(
        val size: Double? = null,
        val inactiveFillColor: String? = null,
    )
}
