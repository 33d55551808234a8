/*
 * Collects blog posts, ten per page in descending order, and passes each emission to
 * BlogPostsUpdater; collectLatest cancels an unfinished update when newer data arrives.
 */
package blog

import com.dorravex.model.api.blog.SortOrder
import kotlinx.coroutines.flow.collectLatest

internal class BlogPostsLoader(private val viewModel: BlogViewModel) {
    suspend fun load()  {
        viewModel.blogsRepository.getBlogPosts(
            pageSize = 10,
            sortOrder = SortOrder.DESC
        ).collectLatest { BlogPostsUpdater(viewModel).update(it) }
    }
}
