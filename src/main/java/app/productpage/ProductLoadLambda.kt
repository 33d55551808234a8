/*
 * Passes the config's product page list to the page service's bookmarks row processing. Each id
 * and flow it reports goes to a ProductCtaLambda bound to this view model and product state. Any
 * exception is only logged at debug level.
 */
package app.productpage

import com.dorravex.model.shared.product.ProductState
import app.di.ConfigManager
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope

internal class ProductLoadLambda(
    private val viewModel: ProductPageViewModel,
    private val productState: ProductState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val list = (this.viewModel.vennConfig as ConfigManager).productPages
            val onBookmarks = ProductCtaLambda(this.viewModel, this.productState)
            this.viewModel.pageService.processBookmarksRow(list) { id, flow -> onBookmarks(id, flow) }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
