package app.data.loaders

import androidx.lifecycle.ViewModel
import app.flows.Flow3
import app.flows.StateFlowFactory
import app.productpage.BlogPostsCollector
import app.productpage.ProductPageViewModel

class SuspendBlogUrlLambda(private val owner: ViewModel, private val mode: Int) {
    suspend operator fun invoke(url: String, index: Int, flow: Flow3) {
        when (mode) {
            // The owner cast depends on mode: 0 needs a PageViewModel, any other mode needs a
            // ProductPageViewModel, else ClassCastException.
            0 -> StateFlowFactory.collect(flow, BlogPostsLoadedLambda(owner as PageViewModel, url, index))
            else -> StateFlowFactory.collect(flow, BlogPostsCollector(owner as ProductPageViewModel, url, index))
        }
    }
}
