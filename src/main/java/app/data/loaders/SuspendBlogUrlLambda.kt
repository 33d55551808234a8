/*
 * Collects one blog post flow for a URL and index, sending each value to a page-level or
 * product-page collector depending on mode; the owner must be a PageViewModel for mode 0 and a
 * ProductPageViewModel otherwise.
 */
package app.data.loaders

import androidx.lifecycle.ViewModel
import app.result.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import app.productpage.BlogPostsCollector
import app.productpage.ProductPageViewModel

class SuspendBlogUrlLambda(private val owner: ViewModel, private val mode: Int) : suspend (String, Int, Flow<LoadResult<*>>?) -> Unit {
    override suspend operator fun invoke(url: String, index: Int, flow: Flow<LoadResult<*>>?) {
        when (mode) {
            // collectLatest cancels a still-running handler when a newer value arrives, and flow!!
            // throws NullPointerException if no flow is passed.
            0 -> flow!!.collectLatest(BlogPostsLoadedLambda(owner as PageViewModel, url, index, null) as suspend (Any?) -> Unit)
            else -> flow!!.collectLatest(BlogPostsCollector(owner as ProductPageViewModel, url, index, null) as suspend (Any?) -> Unit)
        }
    }
}
