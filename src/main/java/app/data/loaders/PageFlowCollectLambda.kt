package app.data.loaders

import app.flows.Flow3
import app.flows.StateFlowFactory

class PageFlowCollectLambda(private val repository: PageViewModel) {
    /**
     * Each review flow for the page is collected with JudgeMeResponseLambda.
     */
    suspend operator fun invoke(flow: Flow3) {
        StateFlowFactory.collect(flow, JudgeMeResponseLambda(repository))
    }
}
