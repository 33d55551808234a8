package dropdown

import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.DropdownTheme

/** The dropdown's label above its field, in the theme's label style. */
@Composable
fun DropdownTextLabel(label: String, theme: DropdownTheme?) {
    ThemedLabel(text = label, theme = theme?.label)
}

/** The dropdown's label above its field, as annotated (styled) text. */
@Composable
fun DropdownAnnotatedLabel(theme: DropdownTheme?, label: AnnotatedString) {
    Text(text = label)
}

/**
 * The open dropdown's entries, all but the selected one (as the project's other dropdown lists):
 * a tap reports the entry's index and closes the menu ([expanded]).
 */
@Composable
fun DropdownItems(
    items: List<String>,
    selectedIndex: Int,
    onItemClicked: (Int) -> Unit,
    expanded: MutableState<Boolean>,
    itemLabel: (String) -> String?,
    theme: DropdownTheme?,
) {
    items.forEachIndexed { index, item ->
        if (index != selectedIndex) {
            DropdownMenuItem(onClick = {
                expanded.value = false
                onItemClicked(index)
            }) {
                ThemedLabel(text = itemLabel(item) ?: "", theme = theme?.label)
            }
        }
    }
}
