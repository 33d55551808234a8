package app.productlist2

import P.B0_2
import androidx.compose.runtime.Composable
import app.productcard.ProductListFragmentOptions
import app.productlist.ViewState
import com.dorravex.model.theme.plp.ProductListTheme

/**
 * Draws the list title from a B0_2 scope; here the fragment options arrive under the name actions
 * and are passed on to renderTitle unchanged.
 */
class ProductListNavigationBar(
    private val viewState: ViewState,
    private val actions: ProductListFragmentOptions,
    private val theme: ProductListTheme?,
) {

    @Composable
    fun B0_2.Content() {
        renderTitle(
            viewState = viewState,
            actions = actions,
            theme = theme,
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
