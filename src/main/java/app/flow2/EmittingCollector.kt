/*
 * A single collector whose emit behaviour is picked by an integer kind, with target and delegate
 * holding whatever that behaviour needs, cast only when a value arrives. Depending on kind, each
 * value is routed to an update handler, forwarded downstream while any failure is recorded, tested
 * in a first-match search that stops collection, counted to start sharing once, or resolved
 * against fetched products. The wishlist and basket branches both load products by id, keep the
 * entries that still resolve and write removals back to their repositories before emitting the
 * result. Shared state such as match results, failures and the started flag lives in Ref holders
 * supplied by the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.flow.collect.WishlistProductsRequest
import app.flow.collect.WishlistRepository
import app.flow.internal.ParallelPagesFetch
import checkout.CheckoutViewModel
import checkout.PostCheckoutState
import com.google.android.play.core.review.ReviewManagerFactory
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.WishlistItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ProductWishlistItem
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.runBlocking
import store.UpdateTarget

/**
 * The kind value decides how target and delegate are read, so constructing with a mismatched pair
 * only fails later as a ClassCastException inside emit.
 */
class EmittingCollector(
    val kind: Int,
    val target: Any?,
    val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * Builds a kind-3 collector: the predicate becomes target and the result holder becomes
     * delegate.
     */
    constructor(
        predicate: suspend (Any?) -> Boolean,
        result: Ref.ObjectRef<Any?>,
    ) : this(3, predicate, result)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val arg = value as FlowUpdate?
                val k = this.delegate as UpdateTarget?
                (target as UpdateHandler).handle(k, arg)
                return
            }

            // These kinds have no behaviour here and fail on their first emitted value.
            1, 6, 7, 8, 9, 10, 11, 12, 13 -> throw IllegalArgumentException("kind $kind") // EmittingCollectorLibraryCopies

            2 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember the failure so it is known to come from downstream
                    (this.delegate as Ref.ObjectRef<Throwable?>).element = e
                    // The failure is rethrown after it is stored, so the caller can compare what
                    // it catches with the stored throwable.
                    throw e
                }
                return
            }

            3 -> {
                val mapper = target as suspend (Any?) -> Boolean
                val k = this.delegate as Ref.ObjectRef<Any?>
                if (mapper(value)) {
                    k.element = value
                    // The exception names this collector as its owner so the catcher can tell this
                    // deliberate stop from other aborts; if no value matches, the holder keeps its
                    // previous element.
                    throw AbortFlowException(this)
                }
                return
            }

            4 -> {
                // The value is read as a count, for example a subscriber count.
                collectOnce((value as Number).toInt())
                return
            }

            5 -> {
                val items = value as List<WishlistItem>
                val repository = this.delegate as WishlistRepository
                val productIds = items.map { it.productId }
                // Suspends until every wishlist product has been fetched.
                val fetched: List<Product> = coroutineScope(
                    WishlistProductsRequest(repository, productIds, null)
                )
                val result = ArrayList<Any>()
                val emitItem = target as FlowCollector<Any?>
                // Output follows the saved order, and each entry, duplicates included, is matched
                // separately; items A and B with only A fetched emit [A] and toggle B.
                items.forEach { savedItem ->
                    val product = fetched.find { it.id == savedItem.productId }
                    val mapped = if (product == null) {
                        // Products that can no longer be loaded are dropped from the wishlist
                        repository.toggleBookmark(savedItem.productId, savedItem.variationId)
                        null
                    } else {
                        ProductWishlistItem(product, savedItem.variationId)
                    }
                    if (mapped != null) {
                        result.add(mapped)
                    }
                }
                emitItem.emit(result)
                return
            }

            14 -> {
                value as PostCheckoutState
                if (value.checkoutSuccessful && value.checkoutClosed) {
                    // The review request is asynchronous, so the launcher runs with the activity
                    // only once it completes.
                    val client = ReviewManagerFactory.create(target as Context)
                    val j = client.requestReviewFlow()
                    j.addOnCompleteListener(
                        ReviewFlowLauncher(client, delegate as FragmentActivity)
                    )
                }
                return
            }

            else -> {
                // Any kind not listed above, including negative ones, is handled as a basket
                // check.
                val basketItems = value as List<BasketItem>
                val viewModel = delegate as CheckoutViewModel
                val productIds = basketItems.map { it.productId }
                val emitItem = target as FlowCollector<Any?>
                // The basket's product ids are fetched in groups of 20.
                val products: List<Product> = coroutineScope(
                    ParallelPagesFetch(productIds, 20, viewModel.productsRepository, null)
                )
                val available = ArrayList<Pair<Product, BasketItem>>()
                for (item in basketItems) {
                    val product = products.find { it.id == item.productId }
                    val pair = if (product != null) {
                        val config = product.variations.find { it.variationId == item.variationId }
                        // A variation must exist and have a positive quantity; quantity 0 or a
                        // missing variationId sets the basket quantity to 0 and drops the item.
                        if (config != null && config.quantity > 0) {
                            Pair(product, item)
                        } else {
                            // Out of stock variations are taken out of the basket
                            viewModel.basketRepository.updateQuantity(item.productId, item.variationId, 0)
                            null
                        }
                    } else {
                        viewModel.basketRepository.updateQuantity(item.productId, item.variationId, 0)
                        null
                    }
                    if (pair != null) {
                        available.add(pair)
                    }
                }
                // The list is emitted even when empty, so downstream always receives the filtered
                // basket.
                emitItem.emit(available)
            }
        }
    }

    /**
     * START is sent only on the first positive count, because the flag is never reset; counts 0,
     * 1, 2, 0, 1 produce one START, at the first 1.
     */
    suspend fun collectOnce(arg: Int) {
        if (arg <= 0) {
            return
        }
        val started = target as Ref.BooleanRef
        if (started.element) {
            return
        }
        started.element = true
        (this.delegate as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
