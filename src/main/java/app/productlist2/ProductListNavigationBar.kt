package app.productlist2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.productcard.ProductListFragmentOptions
import app.productlist.ViewState
import com.dorravex.model.theme.plp.ProductListTheme

/**
 * Draws the list title from the top bar's row scope; here the fragment options arrive under the name actions
 * and are passed on to renderTitle unchanged.
 */
class ProductListNavigationBar(
    private val viewState: ViewState,
    private val actions: ProductListFragmentOptions,
    private val theme: ProductListTheme?,
) {

    @Composable
    fun RowScope.Content() {
        renderTitle(
            state = viewState,
            fragmentOptions = actions,
            theme = theme,
        )
    }

    // Shown only when the navigation bar is not expandable.
    @Composable
    fun RowScope.NonExpandableContent() {
        if (theme?.navigationBar?.isExpandable != true) {
            Content()
        }
    }
}
