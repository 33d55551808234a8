// AlertDialogFlowRow is internal to Material (public in bytecode).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable callable that emits an optional leading slot and then the main content; mode 0 emits
 * them directly, and other modes wrap them in a padded flow row.
 */
class OptionalSlotLambda(
    val leadingContent: (@Composable () -> Unit)?,
    val content: @Composable () -> Unit,
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // A null leadingContent is skipped, so only content is emitted.
                leadingContent?.invoke()
                content()
            }
            else -> Box(
                modifier = Modifier.fillMaxWidth().padding(
                    8.dp,
                    2.dp,
                ),
                contentAlignment = Alignment.TopStart,
                propagateMinConstraints = false,
            ) {
                // Inside a full-width Box padded 8.dp horizontally and 2.dp vertically, both slots
                // share one Material AlertDialogFlowRow called with 8.dp and 12.dp.
                androidx.compose.material.AlertDialogFlowRow(8.dp, 12.dp) {
                    leadingContent?.invoke()
                    content()
                }
            }
        }
    }
}
