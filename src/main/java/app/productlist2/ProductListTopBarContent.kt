package app.productlist2

import androidx.compose.runtime.Composable
import app.ui.theme.ApiClient
import app.productcard.ProductListFragmentOptions
import app.productlist.ViewState
import app.basket3.SelectedTab
import com.dorravex.model.theme.plp.ProductListTheme

/**
 * Bundles the list state, theme and every top-bar callback so the toolbar buttons can be drawn
 * from the top bar's title slot without threading each argument through.
 */
class ProductListTopBarContent(
    private val viewState: ViewState,
    private val apiClient: ApiClient,
    private val trackerOptions: ProductListFragmentOptions,
    private val theme: ProductListTheme?,
    private val onToggleOrientationClicked: () -> Unit,
    private val onBasketClicked: () -> Unit,
    private val onCustomColumnSizeClicked: () -> Unit,
    private val actions: () -> Unit,
    private val goToFilter: (Map<String, List<String>>?, List<String>?) -> Unit,
    private val onShopClicked: () -> Unit,
    private val goToBasketOrWishlist: (SelectedTab?) -> Unit,
    private val goToSort: (SortAndFilterTabType?, SortFeature?) -> Unit
) {

    @Composable
    fun Content() {
        renderToolbarButtons(
            state = viewState,
            resourceProvider = apiClient,
            fragmentOptions = trackerOptions,
            theme = theme,
            onImageClicked = onToggleOrientationClicked,
            onBasketClicked = onBasketClicked,
            onCustomColumnSizeClicked = onCustomColumnSizeClicked,
            onSearchClicked = actions,
            goToFilter = goToFilter,
            onShopClicked = onShopClicked,
            goToBasketOrWishlist = goToBasketOrWishlist,
            goToSort = goToSort,
        )
    }

    // Shown only when the navigation bar is not expandable.
    @Composable
    fun NonExpandableContent() {
        if (theme?.navigationBar?.isExpandable != true) {
            Content()
        }
    }
}
