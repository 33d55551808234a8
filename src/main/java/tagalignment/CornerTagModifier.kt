package tagalignment

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Places a corner tag in its cell's box by the tag's alignment, named like the cell's badge slots
 * ("topStart", "topEnd", "bottomStart", "bottomEnd", "bottom"); anything else is the top start.
 */
fun BoxScope.cornerTagModifier(alignment: String?): Modifier = Modifier.align(
    when (alignment) {
        "topEnd" -> Alignment.TopEnd
        "bottomStart" -> Alignment.BottomStart
        "bottomEnd" -> Alignment.BottomEnd
        "bottom" -> Alignment.BottomCenter
        else -> Alignment.TopStart
    }
)
