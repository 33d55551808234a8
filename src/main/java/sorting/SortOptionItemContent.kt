package sorting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.plp.BottomSheetStyle
import filtermodel.FilterGroupItem
import filtermodel.FilterOption
import filters.FilterSheetState
import spacing.padding

/**
 * One row of the sort sheet's list (kind 1): the sort option at the index, its name in [style]'s
 * selected or unselected label style. A tap hands the [groups] and the option to [onSelect] and
 * closes the sheet.
 */
class SortOptionItemContent(
    private val options: List<FilterOption>,
    private val style: BottomSheetStyle,
    private val groups: List<FilterGroupItem>,
    private val sheetState: FilterSheetState,
    private val onSelect: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val option = options[index]
        val theme = if (option.isSelected) style.selected else style.unselected
        val select = onSelect as (Any?, Any?) -> Any?
        composer.call {
            ThemedLabel(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        select(groups, option)
                        sheetState.dismiss()
                    }
                    .padding(theme?.padding),
                text = option.name,
                theme = theme,
            )
        }
    }
}
