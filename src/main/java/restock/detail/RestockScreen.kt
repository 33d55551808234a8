package restock.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.compose.product.ProductComposable
import app.ui.theme.VennTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * The restock sheet: once the product has loaded, the tray (title, variation selectors, remove-all
 * label: ProductComposable kind 5) drawn in the app's theme; the tray reads the collected state,
 * the fragment and the context.
 */
@Composable
internal fun RestockScreen(state: StateFlow<ViewState>, fragment: RestockFragment) {
    val viewState = state.collectAsState()
    val context = LocalContext.current
    VennTheme(fragment.vennConfig) {
        if (viewState.value.productState != null) {
            ProductComposable(fragment, viewState, context, 5).invoke(currentComposer, 0)
        }
    }
}
