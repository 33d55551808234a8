/*
 * Loads recently viewed items on the IO dispatcher and emits the result to the collector.
 */
package app.storefront

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.recent.RecentlyViewedLoader
import app.recent.RecentlyViewedSource

suspend fun FlowCollector<Any?>.emitRecentlyViewed(repository: RecentlyViewedSource) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    // The loader runs on the IO dispatcher
    val result = withContext(ioDispatcher) { RecentlyViewedLoader(repository).load() }
    // Emission follows withContext, so it runs back in the collector's context, as flow rules
    // require.
    emit(result)
}
