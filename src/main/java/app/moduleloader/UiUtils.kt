package app.moduleloader

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/**
 * Label texts in the three label sizes of the app's Material typography (small, medium, large):
 * the theme's text (an empty string when it has none) in the theme's look, at that size. A null
 * theme draws nothing; a click runs [onClick].
 */
object UiUtils {

    @Composable
    @JvmStatic
    fun LabelTextSmall(modifier: Modifier, theme: LabelTheme?, onClick: () -> Unit) =
        LabelText(modifier, theme, onClick, MaterialTheme.typography.labelSmall)

    @Composable
    @JvmStatic
    fun LabelTextMedium(modifier: Modifier, theme: LabelTheme?, onClick: () -> Unit) =
        LabelText(modifier, theme, onClick, MaterialTheme.typography.labelMedium)

    @Composable
    @JvmStatic
    fun LabelTextLarge(modifier: Modifier, theme: LabelTheme?, onClick: () -> Unit) =
        LabelText(modifier, theme, onClick, MaterialTheme.typography.labelLarge)

    @Composable
    private fun LabelText(modifier: Modifier, theme: LabelTheme?, onClick: () -> Unit, size: TextStyle) {
        theme?.let { labelTheme ->
            val style = ChatWindowHolder.toComposeTextStyle(
                labelTheme.textStyle, labelTheme.textAlignment, labelTheme.textStyle?.textKerning?.toInt() ?: 0,
            ).copy(fontSize = size.fontSize, lineHeight = size.lineHeight)
            ThemedLabel(modifier = modifier, text = labelTheme.text ?: "", theme = labelTheme, onClick = onClick, textStyle = style)
        }
    }
}
