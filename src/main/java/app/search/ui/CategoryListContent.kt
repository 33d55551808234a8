/*
 * Shows a non-top-level CategoryList that starts at one category, with padding chosen by an
 * integer variant. MenuItemRow in CategoryMenu2 builds it with variant 0 inside an
 * AnimatedVisibility block and calls it at once.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import components.CategoryList
import spacing.padding as applyPadding

/**
 * Holds everything the nested list needs, so a caller builds an instance and immediately calls it
 * as a function. categories, callback and separator theme are passed through unchanged, and
 * category becomes the list's initial menu item.
 */
class CategoryListContent(
    private val cellTheme: ListCellTheme?,
    private val categories: List<Category>,
    private val onMenuItemClicked: (Category) -> Unit,
    private val separatorTheme: ListSeparatorTheme?,
    private val category: Category,
    private val variant: Int
) {

    /**
     * Composable entry point, invoked as instance(scope).
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Only padding differs between branches: variant 0 takes it from the cell theme, and any
        // other value, such as 1 or -1, uses fixed spacing.
        when (variant) {
            0 -> {
                // With a null cellTheme, both the padding and the list theme passed on are null.
                CategoryList(
                    modifier = Modifier.applyPadding(padding = cellTheme?.padding),
                    theme = cellTheme?.expandableList,
                    onChange = null,
                    categories = categories,
                    onMenuItemClicked = onMenuItemClicked,
                    isTopLevel = false,
                    separatorTheme = separatorTheme,
                    initialMenuItem = category
                )
            }
            else -> {
                // Zero horizontal and 16dp vertical padding, so the list keeps full width with
                // 16dp above and below.
                CategoryList(
                    modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                    theme = cellTheme?.expandableList,
                    onChange = null,
                    categories = categories,
                    onMenuItemClicked = onMenuItemClicked,
                    isTopLevel = false,
                    separatorTheme = separatorTheme,
                    initialMenuItem = category
                )
            }
        }
    }
}
