package app.productlist2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.productcard.ProductListFragmentOptions
import app.productlist.ViewState
import app.ui.theme.ApiClient
import com.dorravex.model.theme.base.LabelTheme

/**
 * The product list's filter and sort bar and its themed button under the class name their Java
 * restart lambda (app.compose.product.ScreenContentLambda) calls them by.
 */
object ProductListComposables {

    @JvmStatic
    @Composable
    fun FilterSortBar(
        state: ViewState,
        fragmentOptions: ProductListFragmentOptions,
        resourceProvider: ApiClient,
        goToFilter: (String, Int) -> Unit,
        goToSort: (String, Int) -> Unit,
    ) = app.productlist2.FilterSortBar(state, fragmentOptions, resourceProvider, goToFilter, goToSort)

    @JvmStatic
    @Composable
    fun ThemedButton(modifier: Modifier, theme: LabelTheme?, buttonTitle: String, icon: Painter?, onClick: () -> Unit) =
        app.productlist2.ThemedButton(modifier, theme, buttonTitle, icon, onClick)
}
