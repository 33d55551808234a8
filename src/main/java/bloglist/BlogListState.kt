package bloglist

import app.theme.mapping.Router
import com.dorravex.model.api.blog.BlogPost

/** The blog list screen's state: the posts it lists. */
data class BlogUiState(val blogPosts: List<BlogPost>)

/** What the blog list screen's cells act through: the router that opens a tapped post. */
class BlogListActions(val router: Router)
