package app.storefront

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.recent.RecentlyViewedLoader
import app.recent.RecentlyViewedSource

suspend fun FlowCollector<Any?>.emitRecentlyViewed(repository: RecentlyViewedSource) {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    // The loader is a suspend block run with the coroutine scope as its receiver
    @Suppress("UNCHECKED_CAST")
    val result = withContext(
        ioDispatcher,
        RecentlyViewedLoader(repository, null) as suspend CoroutineScope.() -> Any?
    )
    // Emitting outside withContext keeps the flow's context preserved, as emitting from another
    // dispatcher would throw.
    emit(result)
}
