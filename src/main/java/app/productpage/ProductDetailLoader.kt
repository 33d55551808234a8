/*
 * Requests the recommendation modules for one product page. It passes the config's product page
 * settings, the product and a result handler built with case 1, and any exception is logged at
 * debug level and swallowed.
 */
package app.productpage

import app.data.loaders.ActionHandler2
import app.di.ConfigManager
import com.dorravex.model.shared.product.ProductState
import timber.log.Timber

internal class ProductDetailLoader(
        private val viewModel: ProductPageViewModel,
        private val productState: ProductState
) {
    suspend operator fun invoke() {
        try {
            // The cast throws if vennConfig is some other type, and that exception is caught below
            // like any other.
            val productPages = (viewModel.vennConfig as ConfigManager).productPages

            // The page's recommendation modules are loaded for the product; results go to
            // ActionHandler2 case 1.
            viewModel.pageService.loadRecommendationModules(
                    productPages,
                    productState.product,
                    ActionHandler2(viewModel, 1)
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
