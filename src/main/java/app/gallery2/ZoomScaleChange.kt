/*
 * Starts a coroutine that moves the zoom state to a target scale around the given position, so the
 * caller is not suspended.
 */
package app.gallery2

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.ZoomState

internal fun CoroutineScope.launchScaleChange(
    zoomState: ZoomState,
    targetScale: Float,
    position: Offset,
) {
    launch { zoomState.changeScale(targetScale, position) }
}
