/*
 * Composes the sheet in two layers chosen by kind: the fragment builds kind 1, which wraps a kind
 * 0 instance in VennTheme. Kind 0 reads the fragment's view model state and passes it to
 * BottomSheetContent.
 */
package bralevex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.dorravex.model.config.BlogCategoryTags
import app.ui.theme.VennTheme

/** Kind 0 renders the sheet body, any other kind wraps it in the app theme. */
class SheetContent(
    private val kind: Int,
    private val fragment: BraleVexFragment,
) {
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModelDelegate
                // collectAsState recomposes when uiState emits, so loading, selection and the list
                // update together.
                val state by viewModel.uiState.collectAsState()
                val isLoading = state.isLoading
                val selectedCategory = state.selectedBlogCategory
                val categories = state.blogCategories
                // Keying remember on the fragment keeps the same callbacks across recompositions.
                val onCategoryClick = remember(fragment) {
                    { category: BlogCategoryTags -> fragment.viewModelDelegate.selectCategory(category) }
                }
                // Kind 1 of ActivityOrDismissAction dismisses the sheet when the close icon is
                // tapped.
                val onCancel = remember(fragment) {
                    ActivityOrDismissAction(1, fragment)
                }
                BottomSheetContent(
                    isLoading,
                    selectedCategory,
                    categories,
                    onCategoryClick,
                    onCancel,
                )
            }
            else -> {
                VennTheme(fragment.vennConfig) {
                    SheetContent(0, fragment).Content()
                }
            }
        }
    }
}
