package components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.search.ui.MenuItemRow
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme

/**
 * A list of [categories] as the shop menu's rows in [theme]'s cell style: a tap on a category with
 * subcategories expands it (one at a time; a second tap folds it), a tap on any other category
 * hands it to [onMenuItemClicked]; [onChange] hears every tap. The top level starts with
 * [initialMenuItem] expanded.
 */
@Composable
fun CategoryList(
    modifier: Modifier,
    theme: ListTheme?,
    onChange: (() -> Unit)?,
    categories: List<Category>,
    onMenuItemClicked: (Category) -> Unit,
    isTopLevel: Boolean,
    separatorTheme: ListSeparatorTheme?,
    initialMenuItem: Category?,
) {
    val expanded = remember { mutableStateOf(if (isTopLevel) initialMenuItem else null) }
    Column(modifier) {
        for (category in categories) {
            MenuItemRow(
                Modifier,
                theme?.cell,
                separatorTheme,
                category,
                category.children,
                expanded.value,
                onMenuItemClicked,
            ) {
                onChange?.invoke()
                if (category.children.isEmpty()) onMenuItemClicked(category)
                else expanded.value = if (expanded.value == category) null else category
            }
        }
    }
}
