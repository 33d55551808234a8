package app.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.R
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.support.FilterActionButtons
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.Padding
import filters.FilterItemLambda
import locals.LocalThemeConfig
import spacing.padding
import util.applyBackground

/**
 * The filter screen of configs that turn the second filter version off: the navigation bar (title
 * and cancel), every group's label followed by its values (a tap goes to [onFilterValueClicked]),
 * and the clear and apply buttons.
 */
@Composable
fun FilterScreenOld(
    paddingValues: PaddingValues,
    filters: List<FilterGroupState>,
    onFilterValueClicked: (FilterGroupState, FilterGroupValueState) -> Unit,
    onApplyClicked: () -> Unit,
    onClearClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    val filtersTheme = LocalThemeConfig.current.filtersTheme
    Column(
        Modifier.fillMaxSize().applyBackground(filtersTheme?.backgroundColor, RectangleShape).padding(paddingValues),
    ) {
        FilterNavigationBar(onCancelClicked)
        FilterGroupsList(Modifier.weight(1f), filters, onFilterValueClicked)
        FilterActionButtons(Modifier.fillMaxWidth().padding(Padding(0, 10, 10, 10)), onApplyClicked, onClearClicked)
    }
}

/** The filter screens' bar: the theme's title, and its cancel button running [onCancelClicked]. */
@Composable
fun FilterNavigationBar(onCancelClicked: () -> Unit) {
    val navigationBar = LocalThemeConfig.current.filtersTheme?.navigationBar
    Row(
        Modifier.fillMaxWidth().applyBackground(navigationBar?.backgroundColor, RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemedLabel(text = navigationBar?.title?.text ?: "", theme = navigationBar?.title)
        Spacer(Modifier.weight(1f))
        ThemedLabel(
            text = navigationBar?.cancelButton?.text ?: stringResource(R.string.cancel),
            theme = navigationBar?.cancelButton,
            onClick = onCancelClicked,
        )
    }
}

/**
 * All filter groups in one list: each group's label in the master list's cell style, then its
 * values as the detail list's rows.
 */
@Composable
fun FilterGroupsList(
    modifier: Modifier,
    filters: List<FilterGroupState>,
    onFilterValueClicked: (FilterGroupState, FilterGroupValueState) -> Unit,
) {
    val filtersTheme = LocalThemeConfig.current.filtersTheme
    val groupLabel = filtersTheme?.masterList?.cell?.unselected?.label
    LazyColumn(modifier.fillMaxWidth().applyBackground(filtersTheme?.detailList?.backgroundColor, RectangleShape)) {
        for (group in filters) {
            item(key = group.id) {
                ThemedLabel(modifier = Modifier.fillMaxWidth(), text = group.label, theme = groupLabel)
            }
            val values = FilterItemLambda(filtersTheme, group.valueStates, onFilterValueClicked, group, 0)
            items(group.valueStates.size) { index -> values(this, index) }
        }
    }
}
