/*
 * Draws a settings row that opens a dropdown of options. A tap on the row sets a remembered
 * expanded flag and reports true to the toggle callback. Dismissing the menu, or picking an option
 * after handing it to the select callback, clears the flag and reports false. The label and value
 * texts take their styles from the settings theme item.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.settings.SettingsThemeItem
import spacing.padding

/** Rows shared by several screens. */
object CommonViews {

    /**
     * A settings row: [label] in [item]'s label style and the [selectedCode] in its value style;
     * a tap opens a menu of the [options] (reported to [onToggle]), picking one hands it to
     * [onSelect] and closes the menu.
     */
    @Composable
    fun languageSelectorRow(
        modifier: Modifier,
        item: SettingsThemeItem,
        label: String,
        options: ArrayList<*>?,
        selectedCode: String?,
        onSelect: Function1<*, *>,
        onToggle: Function1<*, *>,
    ) {
        // The erased callbacks are cast so that options of any type, and the toggle's booleans,
        // can be passed to them.
        @Suppress("UNCHECKED_CAST")
        val select = onSelect as (Any?) -> Unit
        @Suppress("UNCHECKED_CAST")
        val toggle = onToggle as (Any?) -> Unit
        // The open state lives in this composition and starts closed each time the row enters it.
        var expanded by remember { mutableStateOf(false) }
        // The Box holds the menu next to the row so it opens anchored there.
        Box(modifier = modifier) {
            Row(
                modifier = Modifier.clickable { expanded = true; toggle(true) }.padding(item.padding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ThemedLabel(text = label, theme = item.label)
                // A null code shows as an empty value.
                ThemedLabel(text = selectedCode.orEmpty(), theme = item.value)
            }
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false; toggle(false) }) {
                // Null options give an empty menu.
                options.orEmpty().forEach { option ->
                    DropdownMenuItem(
                        text = { Text(option.toString()) },
                        onClick = { select(option); expanded = false; toggle(false) },
                    )
                }
            }
        }
    }
}
