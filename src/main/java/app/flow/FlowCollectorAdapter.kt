package app.flow

import com.dorravex.model.api.blog.BlogPost
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector that [CollectFlowAdapter] puts between its upstream flow of blog post lists and
 * each downstream collector: the posts of every list are kept in the owner's cache by id (as
 * [BlogsRepository.emitList] keeps them) and the first [bufferSize] of them (all when it is 0)
 * are handed on; a value that is no list is handed on as it is. (EmitContinuation is the frame
 * of [emit].)
 */
class FlowCollectorAdapter(
    private val downstream: FlowCollector<Any?>,
    private val owner: BlogsRepository,
    private val bufferSize: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value !is List<*>) {
            downstream.emit(value)
            return
        }
        value.forEach { post -> (post as? BlogPost)?.id?.let { owner.cache[it] = post } }
        downstream.emit(if (bufferSize > 0) value.take(bufferSize) else value)
    }
}
