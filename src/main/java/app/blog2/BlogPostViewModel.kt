/*
 * Holds the blog post's shoppable product list for the screen. The repositories and mapper are
 * public so extension functions such as fetchBlogShoppableProducts can load ids and write the
 * result into state.
 */
package app.blog2

import basket.BasketRepository

import androidx.lifecycle.ViewModel
import app.basket2.DispatcherProvider
import app.flow.internal.ProductPagingRepository
import com.dorravex.model.shared.product.ProductState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import locale.LocaleDataStore
import app.productcard.ProductStateMapper

@HiltViewModel
class BlogPostViewModel @Inject constructor(
    val productsRepository: ProductPagingRepository,
    private val dispatcherProvider: DispatcherProvider,
    val basketRepository: BasketRepository,
    val localeDataStore: LocaleDataStore,
    val productStateMapper: ProductStateMapper,
) :
    ViewModel() {
    /**
     * Starts empty, and each fetch replaces the whole list rather than appending to it.
     */
    val state = MutableStateFlow<List<ProductState>>(listOf())
    /**
     * This is the same MutableStateFlow object as state, not a read-only copy.
     */
    val stateFlow = state
}
