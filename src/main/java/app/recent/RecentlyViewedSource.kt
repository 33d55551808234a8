package app.recent

import app.basket2.DispatcherProvider
import app.coroutine.state.UserPreferences
import app.flow.internal.ProductPagingRepository
import preferences.VennSharedPreferences
import storage.PreferenceStore

/**
 * Holds the preferences and product repository that RecentlyViewedLoader reads from, plus a dispatcher provider.
 */
class RecentlyViewedSource(
    val vennSharedPreferences: VennSharedPreferences,
    val productsRepository: ProductPagingRepository,
    val dispatcherProvider: DispatcherProvider
) {
    /**
     * Puts [productId] first in the stored "recentlyViewed" id list, the list RecentlyViewedLoader
     * reads; an id already in it moves to the front.
     */
    fun addItem(productId: String) {
        val preferences = (vennSharedPreferences as UserPreferences).preferences
        val ids = PreferenceStore.readList(preferences, "recentlyViewed")
        PreferenceStore.putList(preferences, "recentlyViewed", listOf(productId) + ids.filter { it != productId })
    }
}
