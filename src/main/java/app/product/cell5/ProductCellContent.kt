package app.product.cell5

import P.v_2
import androidx.compose.runtime.Composable

/**
 * Holds the empty cell content slot.
 */
object ProductCellContent {

    /**
     * Empty slot content; draws nothing.
     */
    val content: @Composable v_2.() -> Unit = {}
}
