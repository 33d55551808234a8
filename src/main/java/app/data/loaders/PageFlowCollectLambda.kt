/*
 * Collects every LoadResult from a page flow and hands each, typed as Any?, to a
 * JudgeMeResponseLambda built for the given view model.
 */
package app.data.loaders

import app.result.LoadResult
import kotlinx.coroutines.flow.Flow

class PageFlowCollectLambda(private val repository: PageViewModel) : suspend (Flow<LoadResult<*>>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(flow: Flow<LoadResult<*>>) {
        // A new handler is created for each emission, and collect suspends until the flow
        // completes.
        flow.collect { (JudgeMeResponseLambda(repository, null) as suspend (Any?) -> Unit)(it) }
    }
}
