package app.search3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.filter.FilterViewModel
import app.filter.FilterViewState
import app.ui.theme.VennTheme
import config.VennConfig

/** The full-screen filters of [fragment]; cancelling or applying leaves the screen. */
@Composable
fun FilterScreen(fragment: FilterFragment) {
    FilterContent(fragment.vennConfig, fragment.filterViewModel) { fragment.parentFragmentManager.popBackStack() }
}

/** The sort and filter sheet of [fragment]; cancelling or applying dismisses it. */
@Composable
fun SortFilterSheet(fragment: SortFilterDialogFragment) {
    FilterContent(fragment.vennConfig, fragment.viewModel) { fragment.dismiss() }
}

@Composable
private fun FilterContent(vennConfig: VennConfig, viewModel: FilterViewModel, close: () -> Unit) {
    VennTheme(vennConfig) {
        val state: FilterViewState by viewModel.state.collectAsState()
        // The view model asks to close (apply, dismiss) through a one-shot event.
        LaunchedEffect(state.requestDismiss) {
            val request = state.requestDismiss
            if (request != null && !request.handled) {
                request.handled = true
                close()
            }
        }
        filters.FilterScreen(
            state,
            PaddingValues(),
            viewModel::onGroupClicked,
            viewModel::onFilterValueClicked,
            viewModel::onApplyClicked,
            viewModel::onClearClicked,
            viewModel::onFiltersDismiss,
        )
    }
}
