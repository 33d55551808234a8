// AlertDialogFlowRow is internal to Material and Material 3 (public in bytecode).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.AlertDialogFlowRow as M3AlertDialogFlowRow

/**
 * Composable callable whose two floats are wrapped in Dp and passed, together with the content
 * slot, to an AlertDialogFlowRow.
 */
class ComposableSlotLambda(
    val startPadding: Float,
    val topPadding: Float,
    val content: @Composable () -> Unit,
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            // Mode 0 uses the Material flow row, and every other mode uses the Material 3 one with
            // the same three arguments.
            0 -> androidx.compose.material.AlertDialogFlowRow(Dp(startPadding), Dp(topPadding), content)
            else -> M3AlertDialogFlowRow(Dp(startPadding), Dp(topPadding), content)
        }
    }
}
