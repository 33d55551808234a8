package blogui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.paging.compose.LazyPagingItems
import app.blog.ui.BlogPostCell
import app.compose.call
import app.theme.mapping.Router
import blog.BlogCallbacks
import bloglist.BlogListActions
import bloglist.BlogUiState
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.blog.BlogTheme

/**
 * One row of a blog list: the post at the row's index drawn as a blog post cell as wide as the
 * screen, a tap opening it. [kind] says where the posts come from: 7 paged items, 6 a plain list
 * (both with [BlogCallbacks] in [handler]), else the [BlogUiState] held in [handler] with
 * [BlogListActions] in [source]. A paged post not loaded yet draws nothing.
 */
class BlogItemContent(
    val theme: BlogTheme?,
    val source: Any?,
    val handler: Any?,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val position = (index as Number).toInt()
        val post: BlogPost?
        val router: Router
        when (kind) {
            7 -> {
                post = (source as LazyPagingItems<*>)[position] as BlogPost?
                router = (handler as BlogCallbacks).router
            }
            6 -> {
                post = (source as List<*>)[position] as BlogPost?
                router = (handler as BlogCallbacks).router
            }
            else -> {
                post = ((handler as MutableState<*>).value as BlogUiState).blogPosts[position]
                router = (source as BlogListActions).router
            }
        }
        (composer as Composer).call {
            if (post != null) {
                BlogPostCell(null, post, theme, LocalConfiguration.current.screenWidthDp.toFloat(), router)
            }
        }
        return Unit
    }
}
