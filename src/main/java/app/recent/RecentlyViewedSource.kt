package app.recent

import app.basket2.DispatcherProvider
import app.flow.internal.ProductPagingRepository
import preferences.VennSharedPreferences

/**
 * Holds the preferences and product repository that RecentlyViewedLoader reads from, plus a dispatcher provider.
 */
class RecentlyViewedSource(
    val vennSharedPreferences: VennSharedPreferences,
    val productsRepository: ProductPagingRepository,
    val dispatcherProvider: DispatcherProvider
)
