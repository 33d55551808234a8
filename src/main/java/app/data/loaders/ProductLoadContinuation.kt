/*
 * Loads recommendation modules for the current product and logs any exception at debug level, so a
 * failed load does not end the calling coroutine.
 */
package app.data.loaders

import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Loads the recommendation modules for the given items and the current product.
 */
class ProductLoadContinuation(
    private val viewModel: PageViewModel,
    private val items: List<ModuleConfig>,
    private val productState: ProductState?,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            // A null productState passes a null product. ActionHandler2 kind 0 is the callback
            // that combines each module's flow with the wishlist in viewModelScope.
            viewModel.layoutDataLoader.loadRecommendationModules(
                items,
                productState?.product,
                ActionHandler2(viewModel, 0),
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
