package app.blog

import bralevex.BraleVexFragment
import com.dorravex.model.api.blog.SortOrder
import java.util.Locale

/**
 * Action of the blog screen picked by [actionType]: 0 returns the host activity, 1 pops the parent
 * fragment manager's back stack, 2 opens the filter sheet, any other value flips the sort order and filters again.
 */
class BlogAction(private val fragment: BlogCategoryFragment, private val actionType: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (this.actionType) {
            0 -> {
                return fragment.requireActivity()
            }
            1 -> {
                fragment.parentFragmentManager.popBackStack()
            }
            2 -> {
                BraleVexFragment ()
                    .show(fragment.childFragmentManager, "filter_blog_fragment")
            }
            else -> {
                val viewState = fragment.viewModel.value as BlogViewModel
                val state = viewState.state

                var oldValue: BlogViewState
                var newValue: BlogViewState

                // Retry until compareAndSet succeeds, so a concurrent state update between read
                // and write is not lost; the flip is always computed from the value actually
                // replaced.
                do {
                    oldValue = state.value
                    // Any order other than ASC, including DESC, becomes ASC; only ASC becomes
                    // DESC.
                    newValue = oldValue.copy(selectedSortOrder = if (oldValue.selectedSortOrder == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC)
                } while (!state.compareAndSet(oldValue, newValue))

                val category = viewState.uiState.value.selectedBlogCategory

                // Both sides are lowercased with Locale.ROOT so the "All" check ignores case
                // without depending on the device locale; a null category or type never matches.
                val type = category?.type?.lowercase(Locale.ROOT)
                val defaultCtg = "All".lowercase(Locale.ROOT)
                // With no selected category, tag, id and title are passed as null and the
                // all-categories flag is false.
                viewState.filterPosts(category?.tag, category?.categoryId, category?.title, type == defaultCtg)
            }
        }
        // Every branch except 0 falls through to return Unit.
        return Unit
    }

}
