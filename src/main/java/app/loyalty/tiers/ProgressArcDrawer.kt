/*
 * Draws a half-circle gauge: first a background track arc, then a progress arc over it with the
 * same bounds, start and stroke. Both colors come from the summary's progress style.
 */
package app.loyalty.tiers

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.support2.ColorUtils2
import com.dorravex.model.vlayout.VLoyaltyPointsSummary

class ProgressArcDrawer(
    private val summary: VLoyaltyPointsSummary,
    private val offset: Float,
    private val gap: Float,
    private val progress: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val style = summary.progressStyle
        val backgroundColor = Color(
            ColorUtils2.parseColorOrDefault(-16777216, style?.backgroundColor?.color ?: "#123456")
        )
        // A themed width is used directly as pixels; without one, 20 pixels are converted to dp
        // and that number is used as the stroke width.
        val stroke = style?.indicatorWidth?.toFloat() ?: with(scope) { 20.toDp().value }
        // DrawScope angles run clockwise from the 3 o'clock position, so a start of 180 with a
        // sweep of 180 traces the upper half from left to right.
        val startAngle = 180f
        val sweepAngle = 180f
        val trackArcSize = Size(scope.size.width, scope.size.height)
        val topLeft = Offset(0f, 0f)
        // This moves the arc's box down; for example, offset 30 and gap 15 give a startY of 30.
        val startY = (offset + gap) * 2f / 3f
        scope.drawArc(
            color = backgroundColor,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            topLeft = topLeft.copy(y = startY),
            size = trackArcSize,
            style = Stroke(width = stroke, cap = StrokeCap.Butt)
        )
        val progressColor = Color(
            ColorUtils2.parseColorOrDefault(-16777216, style?.progressColor?.color ?: "#123456")
        )
        // Progress maps to degrees and is capped at a half circle: 0.5 gives 90, while 1.4 would
        // give 252 and is capped to 180.
        val progressSweep = if ((progress * startAngle) > startAngle) startAngle else progress * startAngle
        scope.drawArc(
            color = progressColor,
            startAngle = startAngle,
            sweepAngle = progressSweep,
            useCenter = false,
            topLeft = topLeft.copy(y = startY),
            size = trackArcSize,
            style = Stroke(width = stroke, cap = StrokeCap.Butt)
        )
    }
}
