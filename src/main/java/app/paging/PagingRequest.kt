package app.paging

import androidx.paging.PagingSource
import app.analytics.AnalyticsTracker
import app.flow.internal.ProductPagingRepository
import app.productcard.BrandKey
import com.dorravex.model.api.product.Product
import config.VennConfig
import filtermodel.BrandItemRef
import kotlinx.coroutines.flow.MutableStateFlow
import preferences.VennSharedPreferences

/**
 * One product list load: the category or search [key] with the filters applied to it. Each
 * [load] makes a fresh paging source over it (a pager asks for a new one after an invalidation);
 * [searchCounts] carries the total that the search reports, as text.
 */
class PagingRequest(
    val pagedProductsHelpers: PagedProductsRepository,
    val productsRepository: ProductPagingRepository,
    val config: VennConfig,
    val sharedPreferences: VennSharedPreferences,
    val key: BrandKey,
    val appliedFilters: BrandItemRef,
    val analyticsRepository: AnalyticsTracker,
) {
    val searchCounts = MutableStateFlow("0")

    fun load(): PagingSource<PagingKey, Product> = ConfigLoaded(this)
}
