package rowviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import rows.ActionRowState
import rows.LinkRowState
import rows.OptionRowState

/** Rows of a list screen: an action, a link, a choice among options. */
object RowViews {

    /** The row's title; a tap runs [onClick]. */
    @Composable
    fun actionRow(state: ActionRowState, onClick: () -> Unit) {
        ThemedLabel(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), text = state.title)
    }

    /** The row's title; a tap runs [onClick] (which opens the link). */
    @Composable
    fun linkRow(state: LinkRowState, onClick: () -> Unit) {
        ThemedLabel(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), text = state.title)
    }

    /** The row's title and one radio line per option; a tap hands the option to [onSelect]. */
    @Composable
    fun optionRow(state: OptionRowState, onSelect: (Any?) -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = state.title)
            state.options.forEach { option ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { onSelect(option) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(selected = option == state.selected, onClick = { onSelect(option) })
                    ThemedLabel(text = option)
                }
            }
        }
    }
}
