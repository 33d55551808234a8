package app.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A plain line of text as a list's placeholder row (the loyalty transactions' empty state).
 */
@Composable
fun textBlock(text: String) {
    Text(text = text, modifier = Modifier.fillMaxWidth().padding(16.dp))
}
