@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.flow2

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.N_2
import app.flow.collect.WishlistProductsRequest
import app.flow.collect.WishlistRepository
import app.flow.internal.ParallelPagesFetch
import B6.T_2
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import mapping.ItemMapper
import store.UpdateTarget
import store.updateBasketQuantity

class EmittingCollector(
    val kind: Int,
    val target: Any?,
    val delegate: Any?,
) : FlowCollector<Any?> {

    /**
     * Shortcut for kind 3: the predicate becomes the target and the result ref becomes the
     * delegate.
     */
    constructor(
        predicate: suspend (Any?) -> Boolean,
        result: Ref.ObjectRef<Any?>,
    ) : this(3, predicate, result)

    /**
     * Each kind expects its own types for target, delegate and value; a mismatch throws
     * ClassCastException at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val arg = value as FlowUpdate?
                val k = this.delegate as UpdateTarget?
                (target as UpdateHandler).handle(k, arg)
                return
            }

            1 -> {
                val event = value as Interaction
                val items = target as ArrayList<Interaction>
                val state = this.delegate as MutableState<Boolean>
                if (event is N.d_2) {
                    items.add(event)
                } else if (event is N.e_2) {
                    // Removes the interaction that this end event refers to, not the end event
                    // itself.
                    items.remove(event.a)
                }
                // The flag is true while at least one interaction added by this collector has not
                // yet been ended.
                state.value = items.isNotEmpty()
                return
            }

            2 -> {
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    // Remember the failure so it is known to come from downstream
                    (this.delegate as Ref.ObjectRef<Throwable?>).element = e
                    // The failure is recorded before it is rethrown, so the caller can tell an
                    // exception raised by the downstream collector from one raised upstream.
                    throw e
                }
                return
            }

            3 -> {
                val mapper = target as suspend (Any?) -> Boolean
                val k = this.delegate as Ref.ObjectRef<Any?>
                if (mapper(value)) {
                    k.element = value
                    // Stops collection of the upstream flow after the first value the predicate
                    // accepts; that value is left in the result ref, which stays untouched if
                    // nothing matches.
                    throw AbortFlowException(this)
                }
                return
            }

            4 -> {
                collectOnce((value as Number).toInt())
                return
            }

            5 -> {
                val items = value as List<WishlistItem>
                val repository = this.delegate as WishlistRepository
                val productIds = items.map { it.productId }
                // Blocks the collecting thread until every wishlist product has been fetched.
                val fetched: List<Product> = runBlocking(
                    EmptyCoroutineContext,
                    WishlistProductsRequest(repository, productIds, null)
                )
                val result = ArrayList<Any>()
                val emitItem = target as FlowCollector<Any?>
                items.forEach { savedItem ->
                    val product = fetched.find { it.id == savedItem.productId }
                    val mapped = if (product == null) {
                        // Products that can no longer be loaded are dropped from the wishlist
                        repository.removeFromWishlist(savedItem.productId, savedItem.variationId)
                        null
                    } else {
                        ProductWishlistItem(product, savedItem.variationId)
                    }
                    if (mapped != null) {
                        result.add(mapped)
                    }
                }
                // Emits an empty list when the wishlist is empty or no products could be loaded.
                emitItem.emit(result)
                return
            }

            6 -> {
                W3.p0_2.b(target as W3.p0_2, delegate as W3.E_2, value as W3.v_2)
                return
            }

            7 -> {
                val freshState = value as W3.Q_2
                if (
                    Build.ID != null &&
                    Log.isLoggable("Paging", Log.VERBOSE)
                ) {
                    Log.v("Paging", "Collected $freshState", null)
                }

                val scope = target as X3.b_2
                val placeholderHint = delegate as W3.z0_2
                withContext(scope.a, W3.F0_2(freshState, scope, placeholderHint, null))
                return
            }

            8 -> {
                value as W3.Q_2
                (target as FlowCollector<Any?>).emit(
                    value.a(delegate as ItemMapper)
                )
                return
            }

            9 -> {
                val sharedFlowStart = value as W3.Q_2
                (target as FlowCollector<Any?>).emit(
                    sharedFlowStart.b(delegate as Function2<Any?, Any?, Any?>)
                )
                return
            }

            10 -> {
                val event = value as Interaction
                val interactions = target as F.H_2
                // Start events are added to the list, and each matching end, release or cancel
                // removes the interaction it refers to.
                if (event is N.g_2 || event is N.d_2 || event is PressInteraction.Press) {
                    interactions.a(event)
                } else if (event is N.h_2) {
                    interactions.i(event.a)
                } else if (event is N.e_2) {
                    interactions.i(event.a)
                } else if (event is PressInteraction.Release) {
                    interactions.i(event.press)
                } else if (event is PressInteraction.Cancel) {
                    interactions.i(event.press)
                }
                val content = interactions.a
                val size = interactions.b
                // One bit per kind of interaction that is still active
                var flags = 0
                val holder = delegate as Z.f0_2
                for (index in 0 until size) {
                    val interaction = content[index] as Interaction
                    if (interaction is N.g_2) {
                        flags = flags or 2
                    } else if (interaction is N.d_2) {
                        flags = flags or 1
                    } else if (interaction is PressInteraction.Press) {
                        flags = flags or 4
                    }
                }
                holder.b.x(flags)
                return
            }

            11 -> {
                val splashSize = value as Offset
                val state = target as Animatable<Offset, *>
                // Only a change in y while both offsets are specified is animated in a launched
                // coroutine; every other case snaps straight to the new value.
                if (
                    state.value.isSpecified &&
                    splashSize.isSpecified &&
                    state.value.y != splashSize.y
                ) {
                    (delegate as CoroutineScope).launch(block = d0.B_2(state, splashSize, null))
                } else {
                    state.snapTo(splashSize)
                }
                return
            }

            12 -> {
                val event = value as Interaction
                val state = target as j0.a_2
                if (event is PressInteraction.Press) {
                    var container = state.h
                    // The container is created lazily on the first press and reused by later
                    // presses.
                    if (container == null) {
                        container = T_2.n(state.g)
                        state.h = container
                    }
                    val rippleView = container.a(state)
                    rippleView.b(
                        event,
                        state.c,
                        state.k,
                        state.l,
                        state.e.value as Color,
                        (state.f.value as RippleAlpha).pressedAlpha,
                        state.m
                    )
                    // Kept so that a later release or cancel can end this same ripple.
                    state.i.value = rippleView
                } else if (event is PressInteraction.Release) {
                    (state.i.value as j0.j_2?)?.d()
                } else if (event is PressInteraction.Cancel) {
                    (state.i.value as j0.j_2?)?.d()
                } else {
                    state.b.l(event, this.delegate as CoroutineScope)
                }
                return
            }

            13 -> {
                val event = value as Interaction
                val rippleNode = target as RippleNode
                if (event is PressInteraction) {
                    // When the flag v is not set, the press is handed to w instead of being passed
                    // to K0.
                    if (rippleNode.v) {
                        rippleNode.K0(event)
                    } else {
                        rippleNode.w.a(event)
                    }
                } else {
                    var j = rippleNode.s
                    // Created on the first non-press interaction and cached in s.
                    if (j == null) {
                        j = K0.a_2(rippleNode.p, rippleNode.r)
                        Z0.f_2.m(rippleNode)
                        rippleNode.s = j
                    }
                    j.l(event, this.delegate as CoroutineScope)
                }
                return
            }

            14 -> {
                value as PostCheckoutState
                // The review flow is requested only when the review is both due and enabled.
                if (value.isReviewDue && value.isReviewEnabled) {
                    val client = ReviewManagerFactory.create(target as Context)
                    val j = client.requestReviewFlow()
                    j.addOnCompleteListener(
                        io.sentry.android.navigation.a_2(9, client, delegate as N_2)
                    )
                }
                return
            }

            else -> {
                val basketItems = value as List<BasketItem>
                val viewModel = delegate as CheckoutViewModel
                val productIds = basketItems.map { it.productId }
                val emitItem = target as FlowCollector<Any?>
                val products: List<Product> = coroutineScope(
                    ParallelPagesFetch(productIds, 20, viewModel.productRepository, null)
                )
                val available = ArrayList<Pair<Product, BasketItem>>()
                for (item in basketItems) {
                    val product = products.find { it.id == item.productId }
                    val pair = if (product != null) {
                        val config = product.variations.find { it.variationId == item.variationId }
                        // A variation counts as available only when its quantity is above zero; a
                        // missing variation or a missing product sets the basket quantity to 0.
                        if (config != null && config.quantity > 0) {
                            Pair(product, item)
                        } else {
                            // Out of stock variations are taken out of the basket
                            updateBasketQuantity(viewModel.basket, item.productId, item.variationId, 0)
                            null
                        }
                    } else {
                        updateBasketQuantity(viewModel.basket, item.productId, item.variationId, 0)
                        null
                    }
                    if (pair != null) {
                        available.add(pair)
                    }
                }
                // Only items with a loaded product and stock are emitted, paired with their basket
                // entry.
                emitItem.emit(available)
            }
        }
    }

    /**
     * Sends START at most once per shared BooleanRef, and only after a positive count arrives;
     * zero and negative counts are ignored.
     */
    suspend fun collectOnce(arg: Int) {
        if (arg <= 0) {
            return
        }
        val started = target as Ref.BooleanRef
        if (started.element) {
            return
        }
        // The flag is set before emitting, so a reentrant call made during the emit cannot send
        // START a second time.
        started.element = true
        (this.delegate as FlowCollector<Any?>).emit(SharingCommand.START)
    }
}
