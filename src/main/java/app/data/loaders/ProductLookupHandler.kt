/*
 * Turns one product result into a ProductState and starts the product page load with the id, theme
 * and module list the handler was built with. Nothing is loaded when the product is missing.
 */
package app.data.loaders

import com.dorravex.model.api.PageTheme
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import app.productcard.ProductStateMapper.Companion.buildProductState
import com.dorravex.model.config.ModuleConfig

/**
 * Maps a [Product?] API result to [ProductState] and triggers [PageViewModel.loadProductPage].
 * Exits early if the product is not found.
 */
internal class ProductLookupHandler(
    private val viewModel: PageViewModel,
    private val productId: String?,
    private val pageTheme: PageTheme?,
    private val moduleList: List<ModuleConfig>
) : suspend (Product?) -> Unit {

    /**
     * A new handler is created for each emission from PageThemeLoader, so no state carries over
     * between calls.
     */
    override suspend operator fun invoke(product: Product?) {
        // The false argument is passed unchanged to buildProductState. A null product skips both
        // the mapping and the page load.
        val mappedProduct = product?.let {
            it.buildProductState(viewModel.productStateMapper, false)
        } ?: return

        // Runs only once mapping has succeeded, so loadProductPage always receives a non-null
        // state.
        viewModel.loadProductPage(
            productId = productId,
            pageTheme = pageTheme,
            list = moduleList,
            state = mappedProduct
        )
    }
}
