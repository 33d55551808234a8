package app.ui.label

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.product.ui4.ChatWindowHolder
import com.dorravex.model.theme.base.LabelTheme
import spacing.padding

/**
 * The loyalty screen's next-tier line: text already formatted with its values, drawn with the
 * label theme's padding, text style and line limit.
 */
@Composable
fun NextTierText(modifier: Modifier = Modifier, string: AnnotatedString, textTheme: LabelTheme?) {
    Text(
        text = string,
        modifier = modifier.padding(textTheme?.padding),
        style = ChatWindowHolder.toComposeTextStyle(
            textTheme?.textStyle, textTheme?.textAlignment, textTheme?.textStyle?.textKerning?.toInt() ?: 0,
        ),
        maxLines = textTheme?.maxLine ?: Int.MAX_VALUE,
    )
}
