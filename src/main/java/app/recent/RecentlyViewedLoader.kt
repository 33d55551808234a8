/*
 * Loads products for the ids in the "recentlyViewed" preference list, which
 * RecentlyViewedSource.addItem keeps newest first.
 */
package app.recent

import app.coroutine.state.UserPreferences
import storage.PreferenceStore
import app.products.ProductLoading

class RecentlyViewedLoader(private val deps: RecentlyViewedSource) {
    suspend fun load(): Any? {
        val idList = PreferenceStore.readList(
            (deps.vennSharedPreferences as UserPreferences).preferences,
            "recentlyViewed"
        )
        return ProductLoading.loadByIds(deps.productsRepository, idList)
    }
}
