package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2

/** A 1dp line in [color] (a hex string; black when it doesn't parse) along the bottom edge. */
fun Modifier.drawUnderLine(color: String?): Modifier = drawBehind {
    val strokeWidth = 1.dp.toPx()
    val y = size.height - strokeWidth / 2
    drawLine(
        color = Color(ColorUtils2.parseColorOrDefault(android.graphics.Color.BLACK, color)),
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidth,
    )
}
