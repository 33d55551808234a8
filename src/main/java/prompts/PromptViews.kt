package prompts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A prompt shown over a screen. */
object PromptViews {

    /** A dialog with [message] and an OK button; OK or dismissing it runs [onDismiss]. */
    @Composable
    fun prompt(message: String, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
            text = { Text(message) },
        )
    }
}
