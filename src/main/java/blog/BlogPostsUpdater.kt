/*
 * Writes a non-null post list into the view model state and clears isLoading; a null emission
 * leaves the whole state unchanged.
 */
package blog

import kotlinx.coroutines.flow.update

internal class BlogPostsUpdater(private val viewModel: BlogViewModel) {
    suspend fun update(it: List<Any?>?) {
        if (it != null) {
            viewModel.stateFlow.apply {
                update { state ->
                    state.copy(isLoading = false, blogPosts = it)
                }
            }
        }
    }
}
