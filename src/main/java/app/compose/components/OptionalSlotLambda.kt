package app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import ui.Alignments
import ui.ModifierCompanion

class OptionalSlotLambda(
    val leadingContent: (@Composable () -> Unit)?,
    val content: @Composable () -> Unit,
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        // Mode 0 emits the optional leading content and then the content directly in the caller's
        // layout. Other modes put both inside a Surface within a full-width padded Box. A null
        // leadingContent is skipped.
        when (mode) {
            0 -> {
                leadingContent?.invoke()
                content()
            }
            else -> Box(
                modifier = PaddingKt.m(
                    8f,
                    2,
                    SizeKt.e(ModifierCompanion.instance, 1f),
                ),
                contentAlignment = Alignments.topStart,
                propagateMinConstraints = false,
            ) {
                SurfaceLayoutKt.Surface(8f, 12f) {
                    leadingContent?.invoke()
                    content()
                }
            }
        }
    }
}
