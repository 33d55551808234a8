package swipetodelete

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.compose.call
import kotlin.math.roundToInt

/** The basket row's swipe-to-delete box. */
object SwipeToDelete {

    /**
     * [content] (the row) slides towards the start over [background] (the delete area, which acts
     * on its own) when dragged: released past half of the delete area's width it stays open, else
     * it closes.
     */
    @Suppress("UNCHECKED_CAST")
    fun swipeToDeleteBox(modifier: Modifier?, background: Any, content: Any, composer: Composer, changed: Int) {
        composer.call {
            SwipeToDeleteBox(modifier ?: Modifier, background as @Composable RowScope.() -> Unit, content as @Composable () -> Unit)
        }
    }
}

@Composable
private fun SwipeToDeleteBox(modifier: Modifier, background: @Composable RowScope.() -> Unit, content: @Composable () -> Unit) {
    val revealWidth = with(LocalDensity.current) { DELETE_AREA_WIDTH.dp.toPx() }
    var offset by remember { mutableFloatStateOf(0f) }
    val dragState = rememberDraggableState { delta -> offset = (offset + delta).coerceIn(-revealWidth, 0f) }
    Box(modifier.height(IntrinsicSize.Min)) {
        Row(Modifier.matchParentSize(), content = background)
        Box(
            Modifier
                .offset { IntOffset(offset.roundToInt(), 0) }
                .draggable(
                    dragState,
                    Orientation.Horizontal,
                    onDragStopped = { offset = if (offset < -revealWidth / 2) -revealWidth else 0f },
                ),
        ) { content() }
    }
}

/** The width of the delete area a swiped row uncovers, in dp (the delete background's width). */
const val DELETE_AREA_WIDTH = 80
