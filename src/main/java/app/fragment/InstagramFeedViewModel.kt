/*
 * Holds the feed's UI state, which starts as loading with no paged flow, and exposes it read-only
 * as uiStateFlow; pagingSource must be assigned before it is read.
 */
package app.fragment

import app.coroutines.InstagramPostRepository
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class InstagramFeedViewModel
@Inject constructor(
    val shopableInstagramRepository: InstagramPostRepository
) : ViewModel() {

    val uiState = MutableStateFlow(
        FeedViewState(true, null)
    )
    val uiStateFlow: StateFlow<FeedViewState> = uiState.asStateFlow()

    lateinit var pagingSource: ShopableInstagramPagingSource
}
