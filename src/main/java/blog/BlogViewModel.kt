/*
 * Holds the blog screen state and starts loading posts as soon as it is created. Writers such as
 * BlogPostsUpdater go through the mutable stateFlow, while uiState gives the screen a read-only
 * view. Loading runs on Dispatchers.IO in viewModelScope, so it stops when the view model is
 * cleared.
 */
package blog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.BlogsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * View model used to fetch venn blogs
 *
 */
internal class BlogViewModel(
    val blogsRepository: BlogsRepository
) : ViewModel() {

    val stateFlow: MutableStateFlow<ViewState> = MutableStateFlow(ViewState(true, emptyList()))
    val uiState: StateFlow<ViewState> = stateFlow.asStateFlow()

    init {
        stateFlow.apply { update { it.copy(isLoading = true) } }
        viewModelScope.launch(Dispatchers.IO) {
            BlogPostsLoader(this@BlogViewModel).load()
        }
    }

}
