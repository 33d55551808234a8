package app.wishlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dorravex.model.shared.product.ProductState

/**
 * Toggles the bookmark for a product from its first variation, or with a null variation id when it
 * has none.
 */
class ProductWishlistStarter(private val fragment: BookmarksFragment, private val product: ProductState) {

    suspend fun start() {
        // Runs the toggle once the fragment reaches STARTED and suspends until the lifecycle
        // is destroyed, so start() does not return early.
        var toggled = false
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (toggled) return@repeatOnLifecycle
            fragment.wishlistRepository.toggleBookmark(
                product.id,
                product.variations.firstOrNull()?.id
            )
            toggled = true
        }
    }
}
