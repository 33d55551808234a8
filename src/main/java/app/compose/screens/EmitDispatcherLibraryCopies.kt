package app.compose.screens

import android.os.Build
import android.view.View
import app.anchors.ConstraintAnchors
import app.flow.collect2.OrderListState
import app.paging.OrderListUiState
import app.paging.PagingUpdate
import app.paging.PagingUpdateSender
import app.preferences.PreferencesHolder
import app.updates.SubUpdatesListener
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.MutableSharedFlow
import app.reactive.PublisherSubscription
import app.store.CachingStore
import app.store.FinalState
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

// Library code that the minifier merged into EmitDispatcher (kinds 6, 7, 8, 9, 11, 14, 17):
// kotlinx.coroutines' reactive publisher subscription (an emission waits for the subscriber's
// demand), its sending collector (a flow collected into a send channel), paging's cached page
// event flow (indexed events shared and recorded), its channel flow's send (dropped once the
// channel is closed), paging-compose's load-state collector, Compose foundation's stylus
// handwriting signal, and DataStore's update collector (another process's change notification
// re-reads the file unless the in-memory cache is final). They reach the libraries' non-public
// parts, so this file stays out of the build.
@Suppress("UNCHECKED_CAST")
internal suspend fun emitDispatcherLibraryCase(kind: Int, target: Any, value: Any?) {
    when (kind) {
            6 -> { val event = value; target as PublisherSubscription
                target.subscriber.onNext(event)
                // Suspends until more items are requested.
                if (PublisherSubscription.requested.decrementAndGet(target) <= 0L) {
                    suspendCancellableCoroutine<Unit> { PublisherSubscription.producer.set(target, it) }
                } else target.context.ensureActive()
            }
            7 -> { val indexedValue = value as IndexedValue<Any?>
        target as SubUpdatesListener
        (target.events as MutableSharedFlow<Any?>).emit(indexedValue)
        (target.holder as PreferencesHolder).record(indexedValue)
            }
            8 -> (target as SendChannel<Any?>).send(value)
            9 -> { val q = value as PagingUpdate
        // Updates sent after the channel is closed are dropped silently rather than ending the
        // collecting flow.
        try {
            (target as PagingUpdateSender).channel.send(q)
        } catch (_: ClosedSendChannelException) { }
            }
            11 -> { val uiState = value as OrderListUiState; target as OrderListState
                target.loadState.value = uiState }
            14 -> { value as Unit; target as ConstraintAnchors
                // startStylusHandwriting exists only from API 34; on older devices the signal is
                // ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    target.inputMethodManager.startStylusHandwriting(target.view as View)
                    }
                    }
            17 -> { value as Unit; target as CachingStore
                 // Once the cache holds a FinalState, further signals trigger no reload.
                 if (target.cache.currentState !is FinalState) {
                            target.reloadData(true)
                            }
            }
    }
}
