package app.recent

import storage.PreferenceStore

class RecentlyViewedLoader(private val deps: RecentlyViewedSource) {
    /**
     * Reads the stored id list under "recentlyViewed" and loads those products in that order.
     */
    suspend fun load(): Any? {
        val idList = PreferenceStore.readList(
            deps.vennSharedPreferences.preferences,
            "recentlyViewed"
        )
        return deps.productsRepository.getProductsByIds(idList)
    }
}
