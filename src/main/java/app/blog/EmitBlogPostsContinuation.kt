package app.blog

import androidx.paging.PagingData
import com.dorravex.model.api.blog.BlogPost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The blog state's paged posts as a flow's block: it emits the one page of posts data it holds
 * (ResultStateUpdater wraps it in a FlowCollector2 for BlogViewState.blogPostsPaged). The
 * completion of its decompiled form is unused.
 */
class EmitBlogPostsContinuation(
    private val pagingData: PagingData<BlogPost>,
    completion: Continuation<*>?,
) : suspend (FlowCollector<PagingData<BlogPost>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PagingData<BlogPost>>) = collector.emit(pagingData)
}
