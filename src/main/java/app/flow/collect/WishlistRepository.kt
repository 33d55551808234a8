package app.flow.collect

import app.flow.internal.ProductLookup
import app.flow.internal.ProductPagingRepository

import app.analytics.AnalyticsTracker

import config.VennConfig

import preferences.VennSharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import config.Resettable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import com.dorravex.model.api.WishlistItem
import com.dorravex.model.api.wishlist.SyncWishlistBookmarkItem
import com.dorravex.model.api.wishlist.SyncWishlistBookmarkProduct
import com.dorravex.model.api.wishlist.SyncWishlistBookmarkVariation
import com.dorravex.model.api.wishlist.SyncWishlistRequest
import com.dorravex.model.shared.ProductWishlistItem

import kotlin.coroutines.EmptyCoroutineContext


class WishlistRepository(
    private val vennConfig: VennConfig,
    private val wishlistApi: WishlistApi,
    private val vennSharedPreferences: VennSharedPreferences,
    private val analyticsRepository: AnalyticsTracker,
    private val productsRepository: ProductPagingRepository,
    private val productDetailsRepository: ProductLookup,
) : Resettable {

    /** Each toggled item, for the bookmark views that refresh when their product changes. */
    val itemChanges: PublishSubject<WishlistItem> = PublishSubject.create()
    val selectedItemState = MutableStateFlow<ProductWishlistItem?>(null)
    /**
     * This is seeded once from preferences when the repository is created. Later updates come only
     * through toggleBookmark.
     */
    val wishlistItemsFlow = MutableLiveData(getWishlistItems())

    /** The wishlist as it changes, for the screens that follow it. */
    val wishlistItemsLiveData: LiveData<List<WishlistItem>> get() = wishlistItemsFlow

    fun observeWishlistProducts(): Flow<List<String>> {
        return wishlistItemsFlow.map { items -> items.map { it.productId } }.asFlow()
    }

    /**
     * The bookmarked products, newest first, following the wishlist; items whose product can no
     * longer be loaded are left out.
     */
    fun getBookmarks(): Flow<List<ProductWishlistItem>> = wishlistItemsFlow.asFlow().map { items ->
        val products = productsRepository.getProductsByIds(items.map { it.productId }.distinct())
        items.asReversed().mapNotNull { item ->
            products.find { it.id == item.productId }?.let { ProductWishlistItem(it, item.variationId) }
        }
    }

    fun getWishlistItems(): List<WishlistItem> = vennSharedPreferences.getImprovedBookmarks()

    /** The products of [ids], from the products cache where held, else from the server. */
    suspend fun getProductsByIds(ids: List<String>): List<com.dorravex.model.api.product.Product> =
        productsRepository.getProductsByIds(ids)

    /**
     * This clears only the local list. It does not emit to wishlistItemsFlow and does not sync
     * remotely.
     */
    override fun reset() = vennSharedPreferences.setImprovedBookmarks(emptyList())

    fun containsProduct(productId: String): Boolean {
        return vennSharedPreferences.getImprovedBookmarks()?.let { bookmarks ->
            if (bookmarks.isEmpty()) return false
            for (item in bookmarks) {
                // The variation is ignored here, so any bookmarked variation of the product counts
                // as contained.
                if (item.productId == productId) return true
            }
            return false
        } ?: false
    }

    suspend fun toggleBookmark(
        productId: String,
        variationId: String?
    ) {
        val itemToToggle = WishlistItem(productId, variationId)
        val list = vennSharedPreferences.getImprovedBookmarks().toMutableList()
        // The item is removed only when both productId and variationId match. A null variationId
        // matches only another null, so the same product with a different variation is added as a
        // separate entry.
        if (list.removeIf { it.productId == productId && it.variationId == variationId }) {
            analyticsRepository.removeFromWishlist(productId, variationId)
            vennSharedPreferences.setImprovedBookmarks(list)
            itemChanges.onNext(itemToToggle)
            selectedItemState.value = null
            wishlistItemsFlow.postValue(list)
        } else {
            analyticsRepository.addToWishlist(productId, variationId)
            list.add(itemToToggle)
            vennSharedPreferences.setImprovedBookmarks(list)
            itemChanges.onNext(itemToToggle)
            // This is null if the product lookup returns nothing, and the add still counts.
            selectedItemState.value =
                productDetailsRepository.findCachedProduct(productId)
                    ?.let { ProductWishlistItem(it, variationId) }
            wishlistItemsFlow.postValue(list)
        }

        // Only synced remotely when a wishlist service is configured and a customer is signed in
        val wishlistService = vennConfig.getInfoConfig().userConfig.wishListConfig.wishlistService
        // The local state is saved before this point, so a signed-out user keeps changes on the
        // device only.
        if (wishlistService == null || vennSharedPreferences.getCustomer() == null) return

        // The whole current list is sent each time, not just the item that changed.
        val items = list.map { item ->
            SyncWishlistBookmarkItem(
                product = SyncWishlistBookmarkProduct(
                    item.productId,
                ),
                variation = SyncWishlistBookmarkVariation(
                    item.variationId
                ),
            )
        }

        wishlistApi.syncWishlist(
            SyncWishlistRequest(
                bookmarks = items
            )
        )
    }

    suspend fun getWishlistItemsPage(page: Int): List<ProductWishlistItem> {
        // Newest items first, in pages of 10
        val items = getWishlistItems().asReversed()

        val pages = items.chunked(10)

        // A page index past the last chunk gives an empty page, as does any page when the wishlist
        // is empty. With 23 items, pages 0 to 2 hold 10, 10 and 3.
        val productIds = pages.getOrNull(page)?.map { it.productId } ?: return emptyList()
        // Waits here for getProducts to return before matching the page. If a product is missing
        // from the result, its entry is removed.
        val products = withContext(EmptyCoroutineContext) {
            productsRepository.getProductsByIds(productIds)
        }

        // Items whose product can no longer be loaded are removed from the wishlist
        return pages[page].mapNotNull { item ->
            val product = products.find { it.id == item.productId }
            if (product == null) {
                // Toggling an item that exists removes it. A missing product therefore drops its
                // bookmark, and a remote sync runs if one is configured.
                toggleBookmark(item.productId, item.variationId)
                return@mapNotNull null
            }

            ProductWishlistItem(
                product = product,
                variationId = item.variationId,
            )
        }
    }
}
