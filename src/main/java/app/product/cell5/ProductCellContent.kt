package app.product.cell5

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Holds the empty cell content slot.
 */
object ProductCellContent {

    /**
     * Empty slot content; draws nothing.
     */
    val content: @Composable ColumnScope.() -> Unit = {}
}
