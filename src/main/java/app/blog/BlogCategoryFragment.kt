package app.blog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.paging.compose.LazyPagingItems
import app.bundle.ui.ComposeItemLambda
import app.navigation.VennNavigator
import app.ui.theme.ApiClient
import app.ui.theme.VennTheme
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.theme.blog.BlogTheme
import config.ButtonLinker
import config.VennConfig
import javax.inject.Inject

/**
 * The posts of one blog category (VennNavigator.showBlogList), with the filter and sort actions in
 * its top bar. The arguments carry the category's tag and title and the tab bar item to select.
 */
class BlogCategoryFragment : HiltBaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    @Inject
    lateinit var buttonLinker: ButtonLinker

    /** Supplies the filter icon of the top bar. */
    @Inject
    lateinit var resourceProvider: ApiClient

    /** Opens a post when its cell is clicked. */
    @Inject
    lateinit var router: VennNavigator

    @JvmField
    val viewModel = viewModels<BlogViewModel>()

    private val categoryTag by lazy { BlogArgumentReader(this, 0).invoke() as String? }
    private val categoryTitle by lazy { BlogArgumentReader(this, 1).invoke() as String? }

    override fun getScreenName(): String = "blog_list"

    override fun shouldShowBottomNav(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedTabId = BlogArgumentReader(this, 2).invoke() as Int?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        val composeView = this
        setContent {
            VennTheme(vennConfig, resourceProvider) { BlogScreenContent(this@BlogCategoryFragment, composeView).invoke(currentComposer, 0) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a tag the view model keeps the category its init selected.
        categoryTag?.let { viewModel.value.filterPosts(it, null, categoryTitle, false) }
    }

    /** The paged posts of the selected category, one cell each, with a progress indicator while loading. */
    @Composable
    fun renderBlogState(isLoading: Boolean, blogPosts: LazyPagingItems<BlogPost>, theme: BlogTheme?) {
        Box(Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(blogPosts.itemCount) { index ->
                    ComposeItemLambda(theme, blogPosts, this@BlogCategoryFragment, 7).invoke(this, index, currentComposer, 0)
                }
            }
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }

    /** The unpaged posts (the "All" category) inside the scaffold's padding. */
    @Composable
    fun renderBlogCategories(isLoading: Boolean, paddingValues: PaddingValues, blogPosts: List<BlogPost>, theme: BlogTheme?) {
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            LazyColumn(Modifier.fillMaxSize()) {
                items(blogPosts.size) { index ->
                    ComposeItemLambda(theme, blogPosts, this@BlogCategoryFragment, 6).invoke(this, index, currentComposer, 0)
                }
            }
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}
