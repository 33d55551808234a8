package app.recent

import app.basket2.DispatcherProvider
import app.flow.internal.ProductPagingRepository
import app.prefs.AppPreferences

/**
 * Holds the preferences and product repository that RecentlyViewedLoader reads from, plus a dispatcher provider.
 */
class RecentlyViewedSource(
    val vennSharedPreferences: AppPreferences,
    val productsRepository: ProductPagingRepository,
    val dispatcherProvider: DispatcherProvider
)
