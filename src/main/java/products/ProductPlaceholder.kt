package products

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import loading.LoadingIndicator

/** Stands in for a product list while its products load. */
@Composable
fun ProductPlaceholder() {
    LoadingIndicator(Modifier, null)
}
