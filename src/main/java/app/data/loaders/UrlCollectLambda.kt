/*
 * Collects a module's flow for a URL and routes each item by mode: mode 0 to
 * ListLoadedSuspendLambda, other modes to ResultErrorLogLambda after conversion to a result.
 */
package app.data.loaders

import app.result.LoadResult
import app.result.asResultFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class UrlCollectLambda(private val repository: PageViewModel, private val mode: Int) : suspend (String?, Flow<*>?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(url: String?, flow: Flow<*>?) {
        when (mode) {
            // A null flow is skipped without error, and collect suspends until the flow completes.
            0 -> flow?.collect { (ListLoadedSuspendLambda(repository, url, null) as suspend (Any?) -> Unit)(it) }
            // The category grids' flow carries LoadResults; ResultErrorLogLambda takes each as a Result.
            else -> flow?.collect { (ResultErrorLogLambda(repository, url, null) as suspend (Any?) -> Unit)((it as LoadResult<*>).asResultFlow().first()) }
        }
    }
}
