/*
 * Holds the wishlist screen state: loading flag, paged items, upsell products, basket count and an
 * optional one-shot event.
 */
package app.product2

import androidx.paging.PagingData
import com.dorravex.model.shared.product.ProductState
import app.util.event.AddressCallback
import kotlinx.coroutines.flow.Flow

data class ViewState(
    val isLoading: Boolean,
    val items: Flow<PagingData<ProductState>>?,
    val upsell: List<ProductState>,
    val basketTotalCount: Int,
    val wishlistEvent: AddressCallback<ComposeTintState>?
)
