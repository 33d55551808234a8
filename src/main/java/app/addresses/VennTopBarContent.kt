package app.addresses

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared top bar actions for the addresses screen; currently an empty slot.
 */
object VennTopBarContent {
    // The addresses top bar shows no actions
    val actions: @Composable RowScope.() -> Unit = {}
}
