/*
 * Blog screen snapshot, replaced via copy on each state update.
 */
package blog

internal data class ViewState(
    val isLoading: Boolean,
    val blogPosts: List<Any?>
)
