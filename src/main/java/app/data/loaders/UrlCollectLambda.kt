package app.data.loaders

import app.flows.Flow3
import app.flows.StateFlowFactory

class UrlCollectLambda(private val repository: PageViewModel, private val mode: Int) {
    /**
     * Mode 0 collects the flow with ListLoadedSuspendLambda; any other mode uses
     * ResultErrorLogLambda for the same url.
     */
    suspend operator fun invoke(url: String, flow: Flow3) {
        when (mode) {
            0 -> StateFlowFactory.collect(flow, ListLoadedSuspendLambda(repository, url))
            else -> StateFlowFactory.collect(flow, ResultErrorLogLambda(repository, url))
        }
    }
}
