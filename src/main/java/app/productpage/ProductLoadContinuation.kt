/*
 * Fetches category grids for the configured product pages, passes each load state to
 * loadCategoryGridFromResponse for gridStateFlow, and logs any exception instead of rethrowing it.
 */
package app.productpage

import timber.log.Timber

class ProductLoadContinuation(private val owner: ProductPageViewModel) {
    suspend operator fun invoke() {
        try {
            owner.vennConfig.productPages.let { productPages ->
                owner.pageService.fetchCategoryGrids(productPages = productPages) { homeGridLoadState ->
                    owner.loadCategoryGridFromResponse(
                        gridLoadState = homeGridLoadState,
                        sharedFlow = owner.gridStateFlow,
                    )
                }
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
