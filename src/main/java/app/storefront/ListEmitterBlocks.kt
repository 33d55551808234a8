package app.storefront

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow block that emits a loaded product list as one value (ShowRecommendationsLambda hands it
 * on in a FlowCollector2). [completion] is the decompiled constructor's continuation, not read.
 */
class ProductListModel(private val items: List<*>, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitItemList(items)
    }
}

/**
 * The same block for ShowRecommendationsLambdaTwo: the list emitted as one value.
 */
class ItemListEmitter(private val items: List<*>, completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitItemList(items)
    }
}
