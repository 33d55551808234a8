package app.main

import app.basket2.AddProductsCoroutine
import kotlinx.coroutines.coroutineScope

suspend fun HomeViewModel2.loadTabBarItems() {
    // Does nothing when the config has no tab bar items.
    configManager.getInfoConfig().vennTabBarItems?.let { items ->

        val imageUrls = mutableListOf<String?>()
        // Adds two entries per item, default then selected, keeping nulls, so the list is twice
        // the item count.
        items.forEach {
            imageUrls.addAll(
                listOf(
                    it.iconImages?.defaultImageUrl,
                    it.iconImages?.selectedImageUrl
                )
            )
        }
        coroutineScope(
            AddProductsCoroutine(
                imageUrls,
                clientHolder = clientHolder
            )
        )
    }
}
