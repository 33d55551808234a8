/*
 * Draws the header row of a chat screen and sends its back tap to the fragment's navigateBack.
 * That call pops the back stack when the screen joined it and otherwise removes the fragment
 * through its parent fragment manager.
 */
package app.chat

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A chat screen's header: a back button that leaves the screen, and the title. */
@Composable
fun LocalCommonHeader(title: String, navigator: ChatBaseFragment) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tap calls navigateBack through parentFragmentManager, so the fragment must still be
        // attached when the button is pressed.
        TextButton(onClick = { navigator.navigateBack() }) {
            Text("\u2190")
        }
        Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
    }
}
