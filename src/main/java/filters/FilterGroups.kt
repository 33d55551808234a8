package filters

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.filter.FilterGroupState
import app.theme.listcell.ListCellStyles
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import locals.LocalThemeConfig
import util.applyBackground

/** The group column of the master-detail filter screen. */
object FilterGroups {

    /**
     * One row per filter group, its label in the filters theme's master list cell style (the
     * selected or unselected variant); a tap hands the group to [onGroupClicked].
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun MasterList(modifier: Modifier, groups: List<*>, onGroupClicked: Function1<*, *>) {
        val cell = LocalThemeConfig.current.filtersTheme?.masterList?.cell
        val onClick = onGroupClicked as (FilterGroupState) -> Unit
        LazyColumn(modifier) {
            items(groups.size) { index ->
                val group = groups[index] as FilterGroupState
                val style = if (group.isSelected) cell?.selected else cell?.unselected
                ThemedLabel(
                    // As wide as its label, so the row leaves the rest of its width to the values.
                    modifier = Modifier
                        .clickable { onClick(group) }
                        .applyBackground(style?.backgroundColor, RectangleShape)
                        .applyBorder(if (cell != null) ListCellStyles.borderStyle(cell, group.isSelected) else null),
                    text = group.label,
                    theme = style?.label,
                )
            }
        }
    }
}
