package app.compose.screens

import android.os.Build
import android.util.Log
import flows.TransformedFlow
import hints.PagerHintReceiver
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import paging.GenerationInfo
import paging.MulticastedPagingData
import paging.NoCachedPageEvent
import paging.PageEventAction
import paging.PageFetcher
import paging.PageFetcherSnapshot
import paging.PagingData
import paging.PagingState

// Library code that the minifier merged into PagingSuspendLambda (kinds 5, 6 and the rest):
// androidx.paging's cachedIn multicast, PageFetcher's generation step and its paging-data
// emission. They reach the library's non-public parts, so this file stays out of the build.
@Suppress("UNCHECKED_CAST")
internal suspend fun pagingSuspendLambdaLibraryCase(id: Int, owner: Any?, firstArg: Any?, secondArg: Any?): Any? {
        when (id) {
            5 -> {
                val collector = firstArg as FlowCollector<Any?>
                val pagingData = secondArg as PagingData<Any>
                val scope = owner as CoroutineScope
                collector.emit(MulticastedPagingData(scope, pagingData))
            }
            6 -> {
                // A null previous generation means this is the first load, so no state is carried
                // over and the initial key is null.
                val previous = firstArg as GenerationInfo<Any, Any>?
                val fetcher = owner as PageFetcher<Any, Any>
                val pagingSource = fetcher.generateNewPagingSource(previous?.snapshot?.pagingSource)
                var state: PagingState<Any, Any>? = previous?.snapshot?.currentPagingState()
                // Fall back to the previous generation's state when the current one has no pages or anchor.
                if (state?.pages.isNullOrEmpty() && previous != null) {
                    val previousState = previous.state
                    if (previousState != null && !previousState.pages.isNullOrEmpty()) {
                        state = previousState
                    }
                }
                // Checked after the page fallback, so a state taken for its pages can still be
                // swapped for one that knows where the user was scrolled.
                if (state?.anchorPosition == null) {
                    val previousState = previous?.state
                    if (previousState?.anchorPosition != null) {
                        state = previousState
                    }
                }
                val initialKey: Any?
                if (state == null) {
                    initialKey = null
                } else {
                    // The refresh key is asked of the new source, not the old one, so it must
                    // understand keys produced by the previous generation's pages.
                    initialKey = pagingSource.getRefreshKey(state)
                    if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                        Log.d("Paging", "Refresh key $initialKey returned from PagingSource $pagingSource", null)
                    }
                }
                // Both the old page-event job and the generation job are cancelled before the new
                // snapshot is built, so the two generations never load at once.
                if (previous != null) {
                    previous.snapshot.pageEventJob.cancel()
                }
                if (previous != null) {
                    previous.job.cancel()
                }
                val snapshot = PageFetcherSnapshot(
                    initialKey,
                    pagingSource,
                    fetcher.config,
                    fetcher.retryEvents.flow,
                    state,
                    fetcher::refresh,
                )
                // Each generation gets a fresh Job so the next generation can cancel this one
                // without touching the fetcher itself.
                return GenerationInfo(snapshot, state, Job())
            }
            else -> {
                val collector = firstArg as FlowCollector<Any?>
                val generation = secondArg as GenerationInfo<Any, Any>
                val snapshot = generation.snapshot
                val fetcher = owner as PageFetcher<Any, Any>
                // Each generation's page events are wrapped afresh, so emitted paging data never
                // mixes events from two snapshots.
                val pageEvents = TransformedFlow(snapshot.pageEventFlow, PageEventAction(2), 4)
                val uiReceiver = c_2(fetcher, fetcher.retryEvents)
                val hintReceiver = PagerHintReceiver(generation.snapshot)
                collector.emit(PagingData(pageEvents, uiReceiver, hintReceiver, NoCachedPageEvent.instance))
            }
        }
        return Unit
}
