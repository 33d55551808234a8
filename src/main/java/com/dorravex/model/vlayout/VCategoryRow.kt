/*
 * Holds optional styling settings for a category row, read from serialized data, and turns its
 * title and subtitle settings into label themes. Any field missing from the data stays null, and
 * the two theme methods fill the gaps with fixed defaults.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.CellSizeOverride
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cellSizeOverride property is read and written under the key "cellSize", not under its
 * property name.
 */
@Serializable
data class VCategoryRow(
        val titleCapitalised: Boolean? = null,
        val titleFontSize: Int? = null,
        val titleFontColor: ColorConfig? = null,
        val titleFontType: String? = null,
        val subtitleFontSize: Int? = null,
        val subtitleFontColor: ColorConfig? = null,
        val subtitleFontType: String? = null,
        val subtitleCapitalised: Boolean? = null,
        val backgroundColor: ColorConfig? = null,
        val horizontalPadding: Int? = null,
        val hasFullWidthCard: Boolean? = null,
        @SerialName("cellSize") val cellSizeOverride: CellSizeOverride? = null,
        val categoryId: String? = null
): VLayoutItemAttributes() {

    /**
     * An unset type falls back to "regular", an unset size to 10 and an unset capitalisation to
     * false, while an unset colour stays null.
     */
    fun generateSubTitleTheme() : LabelTheme {
        return LabelTheme(
            textStyle = TextStyle(fontStyle = subtitleFontType ?: "regular",
                    fontSize = subtitleFontSize ?: 10,
                    textColor = subtitleFontColor?.color,
                    capitalise = subtitleCapitalised ?: false))
    }

    /**
     * Uses the same fallbacks as the subtitle theme, applied to the title fields.
     */
    fun generateTitleTheme() : LabelTheme {
        return LabelTheme(
            textStyle = TextStyle(fontStyle = titleFontType ?: "regular",
                    fontSize = titleFontSize ?: 10,
                    textColor = titleFontColor?.color,
                    capitalise = titleCapitalised ?: false))
    }
}
