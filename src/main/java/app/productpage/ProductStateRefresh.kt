/*
 * Streams image carousel configs from pageService for the current modules and the given product
 * state, and merges each emitted map into the UI state; any exception is logged and then
 * swallowed.
 */
package app.productpage

import com.dorravex.model.shared.product.ProductState
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ProductPageViewModel.ProductStateRefresh(productState: ProductState) {
    try {

        pageService.streamImageCarousels(
            uiState.value.modules,
            productState,
            { value ->
                val carouselTransforms = uiState.value.data.imageCarouselConfigs?.toPersistentMap()?.toMutableMap()
                // Incoming keys overwrite existing ones, and when the configs were null nothing is
                // merged, so the state receives an empty map.
                carouselTransforms?.putAll(value)

                mutableUiState.update { state ->
                    state.copy(
                        data = state.data.copy(imageCarouselConfigs = carouselTransforms.orEmpty()),
                    )
                }
            })
    } catch (e: Exception) {
        Timber.d(e)
    }
}
