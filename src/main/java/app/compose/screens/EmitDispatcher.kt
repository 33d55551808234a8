package app.compose.screens

import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import app.anchors.ConstraintAnchors
import app.basket.BrandsViewModel
import app.blog.BlogViewModel
import app.collection.CollectionViewModel
import app.events.ResultEvent
import app.filter.FilterViewModel
import app.flow.collect2.OrderListState
import app.homepage.HomepageData
import app.homepage.HomepageLoading
import app.paging.OrderListUiState
import app.paging.PagingSnapshot
import app.paging.PagingUpdate
import app.paging.PagingUpdateSender
import app.passcode.LockScreenViewModel
import app.preferences.PreferencesHolder
import app.productlist.ProductListViewModel
import app.productpage.ProductPageViewModel
import app.reactive.PublisherSubscription
import app.scroll.ScrollDistanceTracker
import app.startup.StartupState
import app.startup2.StartupViewModel
import app.store.CachingStore
import app.store.FinalState
import app.updates.SubUpdatesListener
import com.dorravex.model.api.LockStatus
import com.dorravex.model.api.lock.LockHeaderStatus
import com.dorravex.model.shared.PageData
import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import login.ErrorResult

// Flow collector shared by several collectors: [kind] selects what is done with each value,
// [target] is the object that work is done on.
class EmitDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : FlowCollector<Any?> {

    /**
     * Wraps a send channel with kind 8, so every emitted value is forwarded by a suspending send
     * and waits while the channel is full.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 8)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch casts value and target to the types its kind expects; a mismatched pairing
        // fails with ClassCastException on the first emission.
        when (kind) {
            0 -> { val order = value as PagingSnapshot
                target as OrdersEmitter
                target.mutableUiState.update { it.copy(flow { emit(order) }, null, isRefreshing = false) } }
            1 -> { val v = (value as Number).toInt(); target as BrandsViewModel
                target.mutableState.update { it.copy(selectedIndex = v) } }
            2 -> { val b = value as (PageData) -> PageData; target as BlogViewModel
                target.pageContent.update { it.copy(displayData = b(it.displayData)) } }
            3 -> { val b = value as (PageData) -> PageData; target as ProductPageViewModel
                target.mutableState.update { it.copy(pageData = b(it.pageData)) } }
            4 -> flashHighlight(value as ResultEvent?)
            5 -> scheduleUpdate(value as PagingSnapshot)
            6 -> { val event = value; target as PublisherSubscription
                target.subscriber.onNext(event)
                // Suspends until more items are requested.
                if (PublisherSubscription.requested.decrementAndGet(target) <= 0L) {
                    suspendCancellableCoroutine<Unit> { PublisherSubscription.producer.set(target, it) }
                } else target.context.ensureActive()
            }
            7 -> emitIndexed(value as IndexedValue<Any?>)
            8 -> (target as SendChannel<Any?>).send(value)
            9 -> invokeSource(value as PagingUpdate)
            10 -> { val signal = value as Unit; target as Channel<Unit>
                // trySend never suspends, so a signal sent while the channel is full or closed is
                // dropped.
                target.trySend(signal) }
            11 -> { val uiState = value as OrderListUiState; target as OrderListState
                target.loadState.value = uiState }
            12 -> { val distanceScrolled = (value as Number).toFloat(); target as ScrollDistanceTracker
                target.listener.onScrolled(distanceScrolled) }
            13 -> { val filters = value as List<app.filter.model.Group>; target as FilterViewModel
                target.stateFlow.update { it.copy(filters, null) } }
            14 -> { value as Unit; target as ConstraintAnchors
                // startStylusHandwriting exists only from API 34; on older devices the signal is
                // ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    target.inputMethodManager.startStylusHandwriting(target.view as View)
                    }
                    }
            15 -> { val block = value as (PageData) -> PageData; target as app.homepage.PageViewModel
                target.uiState.update {
                    when (it) {
                        is HomepageData -> it.copy(pageData = block(it.pageData))
                        HomepageLoading -> it
                    }
                } }
            16 -> { val lockScreenState = value as LockHeaderStatus; target as LockScreenViewModel
                // The status is only flipped when it differs from the header state, so repeated
                // locked or unlocked headers cause no state update.
                if (lockScreenState == LockHeaderStatus.unlocked && target.lockState.value.lockStatus == LockStatus.LOCKED) {
                    target.mutableLockState.update { it.copy(lockStatus = LockStatus.UNLOCKED) }
                } else if (lockScreenState == LockHeaderStatus.locked && target.lockState.value.lockStatus == LockStatus.UNLOCKED) {
                    target.mutableLockState.update { it.copy(lockStatus = LockStatus.LOCKED) }
                }
            }
            17 -> { value as Unit; target as CachingStore
                 // Once the cache holds a FinalState, further signals trigger no reload.
                 if (target.cache.currentState !is FinalState) {
                            target.reloadData(true)
                            }
            }
            18 -> { val itemCount = (value as Number).toInt(); target as CollectionViewModel
                target.mutableState.update { it.copy(itemCount = itemCount) } }
            else -> { val stateTransform = value as (StartupState) -> StartupState; target as StartupViewModel
                target.uiState.update(stateTransform) }
        }
    }

    suspend fun invokeSource(q: PagingUpdate) {
        // Updates sent after the channel is closed are dropped silently rather than ending the
        // collecting flow.
        try {
            (target as PagingUpdateSender).channel.send(q)
        } catch (_: ClosedSendChannelException) { }
    }

    suspend fun scheduleUpdate(pagingData: PagingSnapshot) {
        val viewModel = target as ProductListViewModel
        viewModel.pagingDataUpdates.submit(pagingData)
        // Category is cleared 500 ms after the snapshot is submitted; because emit suspends for
        // this delay, the next snapshot waits too.
        delay(500)
        viewModel.mutableState.update { it.copy(category = null) }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun flashHighlight(event: ResultEvent?) {
        target as MutableState<Boolean>
        // Only an error result turns the highlight on, for 500 ms; null or other results leave the
        // state untouched.
        if (event != null && event.result == ErrorResult) {
                    target.value = true
                    delay(500)
                    target.value = false
                }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun emitIndexed(indexedValue: IndexedValue<Any?>) {
        target as SubUpdatesListener
        (target.events as MutableSharedFlow<Any?>).emit(indexedValue)
        (target.holder as PreferencesHolder).record(indexedValue)
    }
}
