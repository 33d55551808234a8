package dropdown

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.image2.DropdownItemsContent
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.DropdownTheme

/**
 * The open list of a dropdown: one entry a item but the selected one, each its label in the
 * dropdown's label style. Choosing an entry closes the list and hands the entry's index to
 * [onItemClicked].
 */
@Composable
fun ColumnScope.DropdownItems(
    items: List<String>,
    selectedIndex: Int,
    onItemClicked: (Int) -> Unit,
    expanded: MutableState<Boolean>,
    itemLabel: (String) -> String?,
    theme: DropdownTheme?,
) {
    DropdownItemsContent(items, selectedIndex, { item -> onItemClicked(items.indexOf(item)) }, expanded, itemLabel, theme)
        .invoke(this, currentComposer, 0)
}

/** A dropdown's label above its field, in the dropdown's label style. */
@Composable
fun DropdownTextLabel(label: String, theme: DropdownTheme?) {
    ThemedLabel(text = label, theme = theme?.label)
}
