/*
 * Builds a two-pane category screen. SplitPane gives MasterPane 30% and ListPane 70% of the row
 * width, and each pane fills the height. Each pane reads the shop theme from LocalShopTheme and
 * draws nothing when its theme section (masterList or list) is null. Pane contents come from
 * handler objects cast to LazyListScope lambdas and remembered against the state, theme and
 * callbacks. MenuItemRow stacks a clickable title row, an animated child list and an optional
 * separator.
 */
@file:JvmName("CategoryMenu2")

package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.brands.UiStateHandler
import androidx.compose.material3.Surface as ButtonSurface
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListCellIconTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.Padding
import components.paddingValues
import spacing.padding as applyPadding
import app.search.ViewState
import app.booking.ui.ComposeActionHandler
import app.ui.label.ThemedLabel as Text
import locals.LocalShopTheme
import util.applyBackground
import app.ui.content.ColumnLayout
import app.compose.components.Separator as separator

/**
 * The expanded-category state is remembered without keys, so it survives recomposition and starts
 * as null.
 */
@Composable
fun ListPane(modifier: Modifier, state: ViewState, onItemClicked: (Category) -> Unit) {
    // state shared with the list content
    val expandedCategory = remember { mutableStateOf<Category?>(null) }
    val theme = LocalShopTheme.current
    val listTheme = theme.list
    listTheme?.let { listThemeIn ->
        ColumnLayout(
            modifier = modifier.applyBackground(listThemeIn.backgroundColor, RectangleShape),
            contentPadding = paddingValues(padding = listThemeIn.padding),
            contentRowAndColumn = remember(state, theme, listThemeIn, onItemClicked) {
                // The same expandedCategory state goes into two argument positions, and the
                // constant 1 is passed as is. The handler is rebuilt only when state, theme,
                // listThemeIn or onItemClicked changes.
                UiStateHandler(state, theme, listThemeIn, onItemClicked, expandedCategory, expandedCategory, 1) as LazyListScope.() -> Unit
            }
        )
    }
}

@Composable
fun MenuItemRow(
    modifier: Modifier,
    theme: ListCellTheme?,
    separatorTheme: ListSeparatorTheme?,
    menuItem: Category,
    categories: List<Category>,
    category: Category?,
    onMenuItemClicked: (Category) -> Unit,
    onChange: () -> Unit
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The clickable comes first, so it is the outermost modifier and the whole padded, full-width
    // row responds to taps.
    var splitRowModifier: Modifier = Modifier.fillMaxWidth(1f).clickable { onChange() }
    // The theme's selected background is used for every row, whatever the selection state; because
    // it comes before the padding, it also fills the padded area.
    splitRowModifier = splitRowModifier.applyBackground(
        backgroundColor = theme?.selected?.backgroundColor,
        shape = RectangleShape
    )
    // CategoryRow adds 8 more on each side, so with a theme left padding of 12 the text starts 20
    // in.
    splitRowModifier = splitRowModifier.applyPadding(padding = theme?.padding)

    // category title row
    CategoryRow(
        modifier = splitRowModifier,
        theme = theme,
        menuItem = menuItem,
        category = category,
        onChange = onChange
    )

    // animated child list
    androidx.compose.animation.AnimatedVisibility(
        visible = category == menuItem && !category.children.isEmpty()
    ) {
        // Visible only for the selected item that has children; a null category or an empty child
        // list keeps it hidden. Variant 0 makes the list take the cell theme's padding.
        CategoryListContent(
            cellTheme = theme,
            categories = categories,
            onMenuItemClicked = onMenuItemClicked,
            separatorTheme = separatorTheme,
            category = menuItem,
            variant = 0
        ).invoke(this)
    }

    // separator
    separatorTheme?.let {
        // Drawn below every row, expanded or not, whenever a separator theme exists.
        separator(
            theme = it
        )
    }

}

@Composable
fun CategoryRow(
    modifier: Modifier,
    theme: ListCellTheme?,
    menuItem: Category,
    category: Category?,
    onChange: () -> Unit
) = Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
    modifier = modifier.applyPadding(padding = Padding(left = 8, right = 8))
) {

    Text(
        text = menuItem.name,
        theme = theme?.label
    )

    // pushes the indicator to the end of the row
    Spacer(Modifier.weight(1f))

    // Compares the row's item with the current category, so at most the matching row shows as
    // selected.
    SelectionIndicator(
        theme = theme?.icon,
        selected = menuItem == category,
        onChange = onChange
    )
}

@Composable
fun SelectionIndicator(
    theme: ListCellIconTheme?,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onChange: () -> Unit
) {
    // With enabled false the surface takes no clicks itself, so taps reach onChange through the
    // row's clickable modifier.
    ButtonSurface(
        selected = selected,
        onClick = { onChange() },
        modifier = modifier,
        enabled = false,
        content = {
            SelectionIcon(selected = selected, theme = theme)
        }
    )
}

@Composable
fun SplitPane(
    modifier: Modifier = Modifier,
    state: ViewState,
    onItemClicked: (Category) -> Unit,
    onTabClicked: (Int, Category) -> Unit
) = Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    modifier = modifier
) {
    // With weights 0.3 and 0.7, a 1000px-wide row gives the master pane 300px and the list pane
    // 700px.
    MasterPane(Modifier.weight(weight = 0.3f).fillMaxHeight(1f), state, onTabClicked)
    ListPane(Modifier.weight(weight = 0.7f).fillMaxHeight(1f), state, onItemClicked)
}


@Composable
fun MasterPane(modifier: Modifier, state: ViewState, onTabClicked: (Int, Category) -> Unit) {
    val theme = LocalShopTheme.current
    val masterListTheme = theme.masterList
    // A null masterList theme leaves the 30% slot empty.
    masterListTheme?.let { masterListThemeIn ->
        val backgroundColor = theme.masterList?.cell?.unselected?.backgroundColor
            ?: theme.masterList?.backgroundColor

        // The unselected cell color is preferred as the pane background, with the list's own
        // background as the fallback.
        ColumnLayout(
            modifier = modifier.applyBackground(backgroundColor, RectangleShape),
            contentPadding = paddingValues(padding = masterListThemeIn.padding),
            contentRowAndColumn = remember(state, theme, onTabClicked) {
                // The constant 9 is passed as is. The handler is rebuilt only when state, theme or
                // onTabClicked changes.
                ComposeActionHandler(state, theme, onTabClicked, 9) as LazyListScope.() -> Unit
            }
        )

    }
}
