package B

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.dorravex.model.theme.base.LabelTheme

/**
 * The themed label ([app.ui.label.ThemedLabel]) for callers that hold the composer themselves, in
 * the compiled call shape: the arguments, the composer, two change masks and the mask of the
 * arguments left at their defaults (bit n set: argument n takes the label's default). [overflow]
 * is the overflow's number (2 ellipsis, 3 visible, any other clip).
 */
@Suppress("UNCHECKED_CAST")
fun ThemedLabel(
    modifier: Modifier?,
    textAlign: TextAlign?,
    overflow: Int,
    minLines: Int,
    kerning: Int?,
    text: String,
    theme: LabelTheme?,
    leadingContent: Any?,
    trailingContent: Any?,
    onClick: Any?,
    onTextLayout: Any?,
    maxLines: Int,
    textStyle: TextStyle?,
    isHtml: Boolean,
    onLinkClick: Any?,
    autoSize: Boolean?,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    default: Int,
) {
    fun given(bit: Int) = default and (1 shl bit) == 0
    val content: @Composable () -> Unit = {
        app.ui.label.ThemedLabel(
            modifier = if (given(0)) modifier ?: Modifier else Modifier,
            textAlign = if (given(1)) textAlign else null,
            overflow = if (!given(2)) TextOverflow.Clip else when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            minLines = if (given(3)) minLines else 1,
            kerning = if (given(4)) kerning else null,
            text = text,
            theme = if (given(6)) theme else null,
            leadingContent = if (given(7)) leadingContent as (@Composable () -> Unit)? else null,
            trailingContent = if (given(8)) trailingContent as (@Composable () -> Unit)? else null,
            onClick = if (given(9)) onClick as (() -> Unit)? else null,
            onTextLayout = if (given(10)) onTextLayout as ((TextLayoutResult) -> Unit)? else null,
            maxLines = if (given(11)) maxLines else Int.MAX_VALUE,
            textStyle = if (given(12)) textStyle else null,
            isHtml = if (given(13)) isHtml else false,
            onLinkClick = if (given(14)) onLinkClick as ((String) -> Unit)? else null,
            autoSize = if (given(15)) autoSize else null,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
