package app.compose.components

import androidx.compose.runtime.Composable
import app.ui5.TabKt

class ComposableSlotLambda(
    val startPadding: Float,
    val topPadding: Float,
    val content: @Composable () -> Unit,
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            // Mode 0 uses Surface; any other mode value passes the same paddings and content to
            // Tab.
            0 -> SurfaceLayoutKt.Surface(startPadding, topPadding, content)
            else -> TabKt.Tab(startPadding, topPadding, content)
        }
    }
}
