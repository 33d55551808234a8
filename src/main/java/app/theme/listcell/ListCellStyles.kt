package app.theme.listcell

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListCellTheme

/** Styles a list cell takes from its theme by selection state. */
object ListCellStyles {
    /** The border of the selected or the unselected cell style; null when that style is not set. */
    fun borderStyle(theme: ListCellTheme, isSelected: Boolean): BorderStyle? =
        if (isSelected) theme.selected?.borderStyle else theme.unselected?.borderStyle
}
