/*
 * Picks which filter screen to draw for a FilterViewState. While loading it shows only a centred
 * loading indicator; otherwise one of three filter layouts is chosen from an info config flag and
 * the configured ProductListFilter style. Callbacks are passed through unchanged, and only the
 * last layout also receives onGroupClicked.
 */
package filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import config.VennConfig
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.filter.FilterViewState
import loading.LoadingIndicator
import app.ui.einstein.FilterScreenEinstein
import androidx.compose.runtime.currentComposer
import app.support2.ColorUtils2
import locals.LocalVennConfig
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import app.ui.widgets.FilterScreenOld
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

@Composable
public fun FilterScreen(
    viewState: FilterViewState,
    paddingValues: PaddingValues,
    onGroupClicked: (FilterGroupState) -> Unit,
    onFilterValueClicked: (FilterGroupState, FilterGroupValueState) -> Unit,
    onApplyClicked: () -> Unit,
    onClearClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    val config = LocalThemeConfig.current

    // While loading, filterGroups are not shown at all.
    if (viewState.isLoading) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingIndicator(color = config.loadingIndicatorColor.color)
        }
    } else {
        // The cast assumes the provided config is a VennConfig; any other type throws here.
        val infoConfig = (LocalVennConfig.current as VennConfig).getInfoConfig()
        // Only an explicit false selects the old screen; a null flag falls through to the newer
        // layouts.
        if (infoConfig.useFiltersV2 == false) {
            FilterScreenOld(
                paddingValues = paddingValues,
                filters = viewState.filterGroups,
                onFilterValueClicked = onFilterValueClicked,
                onApplyClicked = onApplyClicked,
                onClearClicked = onClearClicked,
                onCancelClicked = onCancelClicked,
            )
        } else {
            // Einstein gets its own layout; every other style, including ones not listed here,
            // uses the default FiltersScreen.
            when (VennStyles.getStyle(LocalInfoConfig.current, ScreenConfigurations.ProductListFilter)) {
                VennStyles.Einstein -> FilterScreenEinstein(
                    paddingValues = paddingValues,
                    filters = viewState.filterGroups,
                    onFilterValueClicked = onFilterValueClicked,
                    onApplyClicked = onApplyClicked,
                    onClearClicked = onClearClicked,
                    onCancelClicked = onCancelClicked,
                )
                else -> {
                    // Arguments are positional, so their order must match FiltersScreen's
                    // parameters; the composer and 0 are passed explicitly as the last two.
                    ColorUtils2.FiltersScreen(
                        paddingValues,
                        viewState.filterGroups,
                        onGroupClicked,
                        onFilterValueClicked,
                        onApplyClicked,
                        onClearClicked,
                        onCancelClicked,
                        currentComposer,
                        0,
                    )
                }
            }
        }
    }
}
