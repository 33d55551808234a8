/*
 * Gathers each configured tab bar item's default and selected icon URLs, drops nulls and preloads
 * them, but skips this when the item list is null.
 */
package app.main


suspend fun HomeViewModel2.loadTabBarItems() {
    vennConfig.getInfoConfig().vennTabBarItems?.let { items ->

        val imageUrls = mutableListOf<String?>()
        items.forEach {
            imageUrls.addAll(
                listOf(
                    it.iconImages?.defaultImageUrl,
                    it.iconImages?.selectedImageUrl
                )
            )
        }
        clientHolder.preload(imageUrls.filterNotNull())
    }
}
