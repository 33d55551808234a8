/*
 * Collects a flow and, depending on the integer kind, casts the target to the receiver that kind
 * expects and applies each value to it. Most kinds fold the value into a state flow via update,
 * but some pass it to a channel, a scroll listener or a Compose state instead. Kinds 4 and 5 hand
 * off to suspend helpers that pause 500 ms, so the next value is not collected until that pause
 * ends. Kinds 6, 7, 9, 11, 14 and 17 throw IllegalArgumentException, and a wrong target type fails
 * with ClassCastException.
 */
package app.compose.screens

import androidx.compose.runtime.MutableState
import app.basket.BrandsViewModel
import app.productpage.PdpNavigationEvent
import app.filter.FilterViewModel
import app.homepage.HomepageData
import app.homepage.HomepageLoading
import androidx.paging.PagingData
import app.passcode.LockScreenViewModel
import app.productlist.ProductListViewModel
import app.productpage.ProductPageViewModel
import app.scroll.ScrollDistanceTracker
import app.startup2.ViewState
import app.startup2.StartupViewModel
import com.dorravex.model.api.LockStatus
import com.dorravex.model.api.lock.LockHeaderStatus
import com.dorravex.model.shared.PageData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import login.ErrorResult

// Flow collector shared by several collectors: [kind] selects what is done with each value,
// [target] is the object that work is done on.
class EmitDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : FlowCollector<Any?> {

    constructor(channel: SendChannel<Any?>) : this(channel, 8)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { val order = value as PagingData<Any>
                target as OrdersViewModel
                // The state keeps one flow of the pager's latest pages, so the list collects it once.
                target.ordersPages.value = order as PagingData<com.dorravex.model.api.order.Order>
                // The elvis keeps the flow stored on the first emission, so later pages reach the
                // UI only through ordersPages. Each emission still clears the selected order and
                // the loading flag.
                target._uiState.update { it.copy(orders = it.orders ?: target.ordersPages.filterNotNull(), selectedOrder = null, isLoading = false) } }
            1 -> { val v = (value as Number).toInt(); target as BrandsViewModel
                target._state.update { it.copy(cartQuantity = v) } }
            // The value is a transform, not data, so it is applied to the display data current at
            // update time. update may rerun the lambda when another writer wins, so the transform
            // can run more than once.
            2 -> { val b = value as (PageData) -> PageData; target as app.data.loaders.PageViewModel
                target.pageState.update { it.copy(displayData = b(it.displayData)) } }
            3 -> { val b = value as (PageData) -> PageData; target as ProductPageViewModel
                target.mutableUiState.update { it.copy(data = b(it.data)) } }
            4 -> flashHighlight(value as PdpNavigationEvent.CtaState?)
            5 -> scheduleUpdate(value as PagingData<Any>)
            6 -> throw IllegalArgumentException("kind $kind")
            7 -> throw IllegalArgumentException("kind $kind")
            8 -> throw IllegalArgumentException("kind $kind")
            9 -> throw IllegalArgumentException("kind $kind")
            // trySend does not suspend, and its result is ignored, so a signal sent to a full or
            // closed channel is dropped.
            10 -> { val signal = value as Unit; target as Channel<Unit>
                target.trySend(signal) }
            11 -> throw IllegalArgumentException("kind $kind")
            12 -> { val distanceScrolled = (value as Number).toFloat(); target as ScrollDistanceTracker
                target.listener.onScrolled(distanceScrolled) }
            13 -> { val filters = value as List<app.filter.FilterGroupState>; target as FilterViewModel
                target.stateFlow.update { it.copy(filterGroups = filters, requestDismiss = null) } }
            14 -> throw IllegalArgumentException("kind $kind")
            // The transform applies only to HomepageData; while loading, the state is returned
            // unchanged and the transform is discarded.
            15 -> { val block = value as (PageData) -> PageData; target as app.homepage.PageViewModel
                target.uiState.update {
                    when (it) {
                        is HomepageData -> it.copy(pageData = block(it.pageData))
                        HomepageLoading -> it
                    }
                } }
            16 -> { val lockScreenState = value as LockHeaderStatus; target as LockScreenViewModel
                // The state changes only when the header disagrees with it. For example, header
                // unlocked with state LOCKED gives UNLOCKED, while header locked with state
                // already LOCKED changes nothing.
                if (lockScreenState == LockHeaderStatus.unlocked && target.lockState.value.lockStatus == LockStatus.LOCKED) {
                    target.mutableLockState.update { it.copy(lockStatus = LockStatus.UNLOCKED) }
                } else if (lockScreenState == LockHeaderStatus.locked && target.lockState.value.lockStatus == LockStatus.UNLOCKED) {
                    target.mutableLockState.update { it.copy(lockStatus = LockStatus.LOCKED) }
                }
            }
            17 -> throw IllegalArgumentException("kind $kind")
            18 -> { val itemCount = (value as Number).toInt(); target as app.blog.BlogViewModel
                target.state.update { it.copy(basketItemCount = itemCount) } }
            else -> { val stateTransform = value as (ViewState) -> ViewState; target as StartupViewModel
                target.runWithCallback(stateTransform as (Any?) -> Any?) }
        }
    }

    /**
     * Emits the new pages, waits 500 ms, then clears the category, so the category outlives the
     * new pages by that delay.
     */
    suspend fun scheduleUpdate(pagingData: PagingData<Any>) {
        val viewModel = target as ProductListViewModel
        viewModel.searchState.emit(pagingData)
        delay(500)
        viewModel.initialState.update { it.copy(category = null) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun flashHighlight(event: PdpNavigationEvent.CtaState?) {
        target as MutableState<Boolean>
        if (event != null && event.basketItem == ErrorResult) {
                    target.value = true
                    delay(500)
                    target.value = false
                }
    }
}
