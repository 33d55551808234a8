package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

/**
 * Holds the styling for one list cell, with every property defaulted so that serialized data can
 * leave out any key. The selected, unselected and noSelection fields are themselves ListCellTheme
 * values, so state variants nest recursively.
 */
@Serializable
data class ListCellTheme(
    val selected: ListCellTheme? = null,
    val unselected: ListCellTheme? = null,
    val noSelection: ListCellTheme? = null,
    val expandableList: ListTheme? = null,
    val label: LabelTheme? = null,
    val subLabel: LabelTheme? = null,
    val caption: LabelTheme? = null,
    val elevation: Float = 0.0f,
    val borderStyle: BorderStyle = BorderStyle.empty,
    val backgroundColor: String = "#00FFFFFF",
    val icon: ListCellIconTheme? = null,
    val image: ListCellThemeImage? = null,
    val padding: Padding = Padding(),
    val height: Int? = null,
    val actions: List<LabelTheme> = listOf(),
    val thirdLabel: LabelTheme? = null,
    val trailingImage: ImageTheme? = null,
) {
    companion object {
        /**
         * A single shared instance built entirely from defaults; derive variants with copy().
         */
        val empty: ListCellTheme = ListCellTheme()
    }
}
