/*
 * Keeps one BlogViewState flow for a blog screen and updates it as categories are chosen. At
 * startup it builds the category list from config, adds an "All" entry in front and selects it.
 * Selecting a category records it and calls filterPosts. For the "All" type, filterPosts loads one
 * unpaged list. For a specific tag it starts a paging job and cancels the previous one. state and
 * uiState are the same flow: one writable, one read-only.
 */
package app.blog

import config.VennConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import basket.BasketRepository
import app.flow.BlogsRepository
import app.loader.BlogPostsPagingSource
import com.dorravex.model.api.blog.BlogPostList
import com.dorravex.model.api.blog.SortOrder
import com.dorravex.model.config.BlogCategoryTags

class BlogViewModel(
    private val blogsRepository: BlogsRepository,
    private val basketRepository: BasketRepository,
    val vennConfig: VennConfig
) : ViewModel() {

    /**
     * Starts loading with empty lists, no category and descending sort; the last constructor
     * argument is passed by position as 0.
     */
    private val _state = MutableStateFlow(
        BlogViewState(
            isLoading = true,
            blogTitle = "",
            blogPosts = emptyList(),
            blogPostsPaged = null,
            blogCategories = emptyList(),
            selectedBlogCategory = null,
            selectedSortOrder = SortOrder.DESC,
            0
        )
    )

    /**
     * Holds the source most recently built by the pager factory.
     */
    private var pagingSource: BlogPostsPagingSource? = null

    /**
     * Coroutine for the current tag's pager; it is cancelled before each new filter so an older
     * pager stops writing to state.
     */
    private var pagingJob: Job? = null

    /** The state under the name that the Java coroutine frames read. */
    @JvmField val state = _state

    val uiState = _state.asStateFlow()


    init {
        viewModelScope.launch(Dispatchers.IO) {
            // If the config has no category tags, nothing is selected and isLoading stays true.
            vennConfig.getInfoConfig().blogCategoryTags?.let { tags ->
                val uniqueCategories = setOf(
                    BlogCategoryTags(
                        title = "All",
                        type = "All",
                        tag = "All",
                        categoryId = "All",
                        displayOnBlog = true
                    )
                ) + tags.distinctBy { it.categoryId }
                // The insertion-ordered set keeps the "All" entry first; setOf and distinctBy drop
                // repeated categoryIds. Entries whose displayOnBlog is false or null are hidden
                // from the list.
                _state.update { it.copy(blogCategories = uniqueCategories.filter {  category ->
                    category.displayOnBlog == true
                }.toList()) }
                // The set always holds the "All" entry, so this check always passes and "All"
                // becomes the default selection.
                if (uniqueCategories.isNotEmpty()) {
                    val defaultCategory = uniqueCategories.first()
                    selectCategory(defaultCategory)
                }
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // This collector only logs how many categories arrived; it does not touch state.
            blogsRepository.observeCategoriesStream().collect { categories ->
                println("Latest Categories: ${categories?.size} ")
            }
        }

    }



    /**
     * isAll wins over category; with isAll false and a null category, only the title is applied.
     * The "All" fetch is not stored in pagingJob, so a later call does not cancel it.
     */
    fun filterPosts(category: String?, categoryId: String?, title: String?, isAll: Boolean) {
        if(isAll) {
            val sortOrder = _state.value.selectedSortOrder

            pagingJob?.cancel()
            _state.update { it.copy(isLoading = true, blogPostsPaged = null) }

            viewModelScope.launch(Dispatchers.IO) {

                // Fetch blog posts
                val list = blogsRepository.fetchBlogPosts(sortOrder)?.data?.blogPosts ?: emptyList()

                // Update the state with the fetched posts
                _state.update { it.copy(isLoading = false, blogPosts = list) }

            }

        } else if(category != null) {
            // Retrieve the current sort order
            val sortOrder = state.value.selectedSortOrder

            // Replaced as soon as the Pager's factory builds its own source.
            pagingSource = BlogPostsPagingSource(blogsRepository, categoryId, category, sortOrder)

            state.update { it.copy(isLoading = true) }
            pagingJob?.cancel()
            pagingJob = viewModelScope.launch(Dispatchers.IO) {
                val pager = Pager(
                    config = PagingConfig(
                        pageSize = 10,
                        prefetchDistance = 4,
                        initialLoadSize = 10
                    ),
                    pagingSourceFactory = {
                        BlogPostsPagingSource(blogsRepository, categoryId, category, sortOrder)
                            .also { pagingSource = it }
                    }
                )

                // cachedIn ties the paging cache to the ViewModel scope, and each PagingData is
                // wrapped in a one-item flow for the state.
                pager.flow.cachedIn(viewModelScope).collectLatest { pagingData ->
                    state.update { it.copy(isLoading = false, blogPostsPaged = flowOf(pagingData)) }
                }

                // Retrieve the title from blogCategoryTags based on the selected tag
                flowOf(blogsRepository.getBlogPosts(categoryId, category, sortOrder, "")).collectLatest { response ->
                    val pairs = vennConfig.getInfoConfig().blogCategoryTags
                    // The heading comes from the config tag whose tag equals category; a null
                    // title falls back to the raw category string.
                    if(pairs != null) {
                        val tag = pairs.firstOrNull { it.tag == category }
                        if (tag != null) {
                            val title = tag.title
                            setSearchQuery(title ?: category)
                        }
                    }

                    // Only BlogPostList responses replace blogPosts; any other response leaves the
                    // list unchanged.
                    when (response) {
                        is BlogPostList -> {
                            response.data?.blogPosts?.let { posts ->
                                _state.update { it.copy(isLoading = false, blogPosts = posts) }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // Runs right after the coroutine is launched, so the heading set inside that coroutine can
        // later overwrite this title.
        if(title != null)
            setSearchQuery(title)

    }

    fun setSearchQuery(title: String?) {
        _state.update { it.copy(blogTitle = title ?:  "") }
    }

    fun selectCategory(category: BlogCategoryTags) {
        // Case-insensitive match against "all"; a null type is treated as a specific category.
        val isAll = category.type?.lowercase() == "All".lowercase()

        _state.update { it.copy(selectedBlogCategory = category) }
        filterPosts(
            category = category.tag,
            categoryId = category.categoryId,
            isAll = isAll,
            title = category.title)
    }
}
