/*
 * Adds one keyed, length-capped blog post list to a PageData's blogPostList map and returns the
 * updated copy.
 */
package app.data.loaders

import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.shared.PageData

class BlogPostListUpdater(private val key: String, private val items: List<BlogPost>, private val count: Int, private val mode: Int) : (PageData) -> PageData {
    override fun invoke(data: PageData): PageData {
        return when (mode) {
            // Both branches behave alike: items.take(count) keeps at most count posts (8 posts
            // with count 4 store 4; count 0 stores an empty list), and map plus replaces any entry
            // already under key.
            0 -> data.copy(blogPostList = data.blogPostList + (key to items.take(count)))
            else -> data.copy(blogPostList = data.blogPostList + (key to items.take(count)))
        }
    }
}
