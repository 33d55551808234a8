package util

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.support2.ColorUtils2
import com.dorravex.model.theme.base.BorderStyle
import app.ui.compose.applyBorder as applyBorderStyle

/**
 * [AppUtils.applyBackground] chained on the modifier: the themed colour behind the content. A null
 * colour leaves the modifier unchanged; an unparsable one gives opaque black.
 */
fun Modifier.applyBackground(backgroundColor: String?, shape: Shape): Modifier =
    if (backgroundColor != null) background(Color(ColorUtils2.parseColorOrDefault(-16777216, backgroundColor)), shape) else this

/**
 * [AppUtils.applyBorder] chained on the modifier: the themed colour, clipped to the border's
 * corner radius (a rectangle without a radius), then the border.
 */
fun Modifier.applyBorder(hexColor: String?, borderStyle: BorderStyle?): Modifier {
    val shape: Shape =
        if (borderStyle == null || borderStyle.cornerRadius != 0) RoundedCornerShape((borderStyle?.cornerRadius ?: 0).dp) else RectangleShape
    return applyBackground(hexColor, shape).clip(shape).applyBorderStyle(borderStyle)
}
