package app.data.loaders

import kotlinx.coroutines.flow.Flow

class UrlCollectLambda(private val repository: PageViewModel, private val mode: Int) : suspend (String?, Flow<*>?) -> Unit {
    /**
     * Mode 0 collects the flow with ListLoadedSuspendLambda; any other mode uses
     * ResultErrorLogLambda for the same url.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(url: String?, flow: Flow<*>?) {
        when (mode) {
            0 -> flow?.collect { (ListLoadedSuspendLambda(repository, url, null) as suspend (Any?) -> Unit)(it) }
            else -> flow?.collect { (ResultErrorLogLambda(repository, url, null) as suspend (Any?) -> Unit)(it) }
        }
    }
}
