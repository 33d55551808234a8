package app.productlist2

import P.B0_2
import androidx.compose.runtime.Composable
import app.ui.theme.ApiClient
import app.productcard.ProductListFragmentOptions
import app.productlist.ViewState
import com.dorravex.model.theme.plp.ProductListTheme

/**
 * Bundles the list state, theme and every top-bar callback so the toolbar buttons can be drawn
 * from a B0_2 scope without threading each argument through.
 */
class ProductListTopBarContent(
    private val viewState: ViewState,
    private val apiClient: ApiClient,
    private val onSortClicked: () -> Unit,
    private val onFilterClicked: () -> Unit,
    private val onSearchClicked: () -> Unit,
    private val actions: () -> Unit,
    private val onItemClicked: (ProductCellViewState, Int) -> Unit,
    private val onCloseAdditionalViewsClicked: () -> Unit,
    private val onSelectionChanged: (Map<VennFilterOption, Set<DistinctFilter>>) -> Unit,
    private val onRetry: (Any?, Any?) -> Unit,
    private val theme: ProductListTheme? = null,
    private val trackerOptions: ProductListFragmentOptions
) {

    @Composable
    fun B0_2.Content() {
        renderToolbarButtons(
            viewState = viewState,
            apiClient = apiClient,
            trackerOptions = trackerOptions,
            theme = theme,
            onSortClicked = onSortClicked,
            onFilterClicked = onFilterClicked,
            onSearchClicked = onSearchClicked,
            onBackClicked = actions,
            onItemClicked = onItemClicked,
            onCloseAdditionalViewsClicked = onCloseAdditionalViewsClicked,
            onSelectionChanged = onSelectionChanged,
            onRetry = onRetry,
        )
    }

    // Shown only when the navigation bar is not expandable.
    @Composable
    fun B0_2.NonExpandableContent() {
        if (theme?.navigationBar?.isExpandable != true) {
            Content()
        }
    }
}
