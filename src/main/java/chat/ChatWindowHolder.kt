package chat

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.support2.ColorUtils2
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.shared.BorderType
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.vlayout.OptionDisplayType
import com.dorravex.model.vlayout.VennCrossStyle

/** A variation selector's option cell, as app.product.ui3.ProductOptionComposable restarts it. */
object ChatWindowHolder {

    /**
     * One option of a variation selector, tapped through [onClick]: by [displayType], its [text] in
     * [labelTheme] (Text, the default), the swatch image (SwatchImage) or a swatch of colour
     * (SwatchHexColor); a swatch is the value that [variation] holds under the [swatchMetafield]'s
     * key (an image url or a hex colour), else the [imageTheme]'s url. The label theme's border goes
     * round the option ([BorderType.Box], the default) or under it only ([BorderType.Bottom]); an
     * out-of-stock [variation] is crossed out in [crossColor], with a thin line for
     * [VennCrossStyle.SMALL] and none for NONE. Under the option: [secondaryText] in
     * [secondaryLabelTheme] when there is one, and the [tertiaryLabelTheme]'s text when the theme
     * is given. [isSelected] is how the caller picked the themes.
     */
    @JvmStatic
    @Composable
    fun Content(
        modifier: Modifier = Modifier,
        text: String,
        secondaryText: String?,
        labelTheme: LabelTheme?,
        imageTheme: ImageTheme?,
        secondaryLabelTheme: LabelTheme?,
        borderType: BorderType?,
        isSelected: Boolean,
        variation: ProductVariationState?,
        tertiaryLabelTheme: LabelTheme?,
        displayType: OptionDisplayType?,
        swatchMetafield: MetaFieldConfig?,
        crossStyle: VennCrossStyle?,
        crossColor: ColorConfig?,
        onClick: () -> Unit,
    ) {
        val swatch = swatchMetafield?.let { field -> variation?.metaFields?.firstOrNull { it.key == field.key }?.value }
        val border = labelTheme?.borderStyle
        val bordered = if (borderType == BorderType.Bottom && border != null) {
            Modifier.drawBehind {
                val width = border.width.dp.toPx()
                val y = size.height - width / 2
                drawLine(Color(ColorUtils2.parseColorOrDefault(0, border.color)), Offset(0f, y), Offset(size.width, y), width)
            }
        } else {
            Modifier.applyBorder(border)
        }
        Column(modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
            Box(bordered, contentAlignment = Alignment.Center) {
                when (displayType) {
                    OptionDisplayType.SwatchImage -> ThemedImage(url = swatch ?: imageTheme?.url, imageTheme = imageTheme)
                    OptionDisplayType.SwatchHexColor -> Box(
                        Modifier.size((imageTheme?.width ?: 32).dp).background(Color(ColorUtils2.parseColorOrDefault(0, swatch.orEmpty())))
                    )
                    else -> ThemedLabel(text = text, theme = labelTheme)
                }
                if (variation?.isInStock == false && crossStyle != VennCrossStyle.NONE) {
                    val strokeWidth = if (crossStyle == VennCrossStyle.SMALL) 1.dp else 2.dp
                    val color = Color(ColorUtils2.parseColorOrDefault(-16777216, crossColor?.color.orEmpty())).copy(alpha = crossColor?.opacity ?: 1f)
                    Canvas(Modifier.matchParentSize()) {
                        drawLine(color, Offset(0f, size.height), Offset(size.width, 0f), strokeWidth.toPx())
                    }
                }
            }
            if (!secondaryText.isNullOrEmpty()) ThemedLabel(text = secondaryText, theme = secondaryLabelTheme)
            tertiaryLabelTheme?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
        }
    }
}
