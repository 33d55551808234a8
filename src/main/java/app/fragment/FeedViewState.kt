package app.fragment

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import shoppable.ShoppableInstagramPost

/**
 * UI state of the Instagram feed screen.
 *
 * @param isLoading Whether the feed is still loading.
 * @param blogPostsPaged The paged posts, or null until a flow has been set.
 */
class FeedViewState(
    val isLoading: Boolean,
    val blogPostsPaged: Flow<PagingData<ShoppableInstagramPost>>?,
) {
    /**
     * Equality compares the flow reference, so a new flow instance always counts as a new state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedViewState) return false

        if (isLoading != other.isLoading) return false
        if (blogPostsPaged != other.blogPostsPaged) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isLoading.hashCode()
        // The standard 31-multiplier combination is used, and a null flow contributes 0.
        result = 31 * result + (blogPostsPaged?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ViewState(isLoading=$isLoading, blogPostsPaged=$blogPostsPaged)"
}
