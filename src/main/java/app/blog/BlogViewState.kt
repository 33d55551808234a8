package app.blog

import androidx.paging.PagingData
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.BlogCategoryTags
import kotlinx.coroutines.flow.Flow

/**
 * The blog list screen's state: the posts of the selected category, either as a plain list (the
 * "All" category) or paged, the categories shown as filters, the sort order and the basket count
 * of the top bar.
 */
data class BlogViewState(
    val isLoading: Boolean,
    val blogTitle: String,
    val blogPosts: List<BlogPost>,
    val blogPostsPaged: Flow<PagingData<BlogPost>>?,
    val blogCategories: List<BlogCategoryTags>,
    val selectedBlogCategory: BlogCategoryTags?,
    val selectedSortOrder: SortOrder,
    val basketItemCount: Int,
)
