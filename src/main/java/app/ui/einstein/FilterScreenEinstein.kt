package app.ui.einstein

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.components.Separator
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.support.FilterActionButtons
import app.ui.widgets.FilterGroupsList
import app.ui.widgets.FilterNavigationBar
import app.ui3.BasketCheckoutBar
import com.dorravex.model.theme.base.Padding
import locals.LocalThemeConfig
import spacing.padding
import util.applyBackground

/**
 * The Einstein filter screen: the navigation bar, the chosen values as the active filters stack
 * (a tap on one goes to [onFilterValueClicked] with its group, as a tap on the value in the list
 * does), every group with its values, and the clear and apply buttons. Groups are not chosen one
 * at a time here, so there is no group callback.
 */
@Composable
fun FilterScreenEinstein(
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
        val selectedValues = filters.flatMap { it.valueStates }.filter { it.isSelected }
        if (selectedValues.isNotEmpty()) {
            BasketCheckoutBar.ActiveFiltersStack(
                ArrayList(selectedValues),
                Modifier.fillMaxWidth()
                    .applyBackground(filtersTheme?.activeFiltersStack?.backgroundColor, RectangleShape)
                    .padding(12.dp),
            ) { value ->
                val group = filters.first { value in it.valueStates }
                onFilterValueClicked(group, value as FilterGroupValueState)
            }
            filtersTheme?.activeFiltersStack?.bottomSpacer?.let { Separator(theme = it) }
        }
        FilterGroupsList(Modifier.weight(1f), filters, onFilterValueClicked)
        FilterActionButtons(Modifier.fillMaxWidth().padding(Padding(0, 10, 10, 10)), onApplyClicked, onClearClicked)
    }
}
