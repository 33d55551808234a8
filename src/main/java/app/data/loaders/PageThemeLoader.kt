/*
 * Streams product lookups for one product id and passes each result to a new ProductLookupHandler
 * built from the same theme and module list, so the page is rebuilt every time the repository
 * emits.
 */
package app.data.loaders

import com.dorravex.model.api.PageTheme
import com.dorravex.model.config.ModuleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Fetches the product and hands the latest result to [ProductLookupHandler].
 */
internal class PageThemeLoader(
    private val viewModel: PageViewModel,
    private val productId: String?,
    private val pageTheme: PageTheme?,
    private val moduleList: List<ModuleConfig>
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutineScope argument is not used. The work runs in the caller's coroutine and
     * suspends until the product flow completes.
     */
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A null productId becomes an empty string. collectLatest cancels a handler still running
        // when a newer product result arrives, so only the latest product reaches loadProductPage.
        viewModel.layoutDataLoader.productDetailsRepository.fetchProductFlow(productId.orEmpty())
            .collectLatest { ProductLookupHandler(viewModel, productId, pageTheme, moduleList)(it.getOrNull()) }
    }
}
