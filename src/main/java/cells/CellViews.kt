package cells

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support2.ColorUtils2
import com.dorravex.model.config.ProductCellTagConfig
import spacing.padding

/** Pieces of a product cell. */
object CellViews {

    /**
     * A product cell's tag: [config]'s title in its font colour and size, on its background
     * colour, with its border and padding (paddingV2, else the same padding on every side).
     */
    @Composable
    fun productCellTag(config: ProductCellTagConfig) {
        var modifier = Modifier.background(Color(ColorUtils2.parseColorOrDefault(0, config.backgroundColor?.color)))
        val borderWidth = config.borderWidth ?: 0
        if (borderWidth > 0) {
            modifier = modifier.border(borderWidth.dp, Color(ColorUtils2.parseColorOrDefault(0, config.borderColor?.color)))
        }
        modifier = if (config.paddingV2 != null) modifier.padding(config.paddingV2) else modifier.padding((config.padding ?: 0).dp)
        Text(
            text = config.title,
            modifier = modifier,
            color = Color(ColorUtils2.parseColorOrDefault(-16777216, config.fontColor?.color)),
            fontSize = (config.fontSize ?: 12).sp,
        )
    }
}
