package modifiers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Content that is only its modifier. */
object ModifierViews {

    /** An empty box sized and drawn by [modifier] (a spacer, a divider, a background). */
    @Composable
    fun modifierContent(modifier: Modifier) {
        Spacer(modifier)
    }
}
