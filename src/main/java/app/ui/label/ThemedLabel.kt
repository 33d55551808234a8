/*
 * Draws one text as a Row whose look comes from a label theme that can be swapped for its
 * highlight theme. A click sets the highlighted state, which recomposes the row with
 * `highLightTheme`, and `HighlightResetTask` clears it later. When autoSize is on, each layout
 * that overflows lowers a remembered font scale, which recomposes the text smaller. Prefix and
 * suffix labels are drawn by calling this function again with their own themes, between the
 * leading and trailing content.
 */
package app.ui.label

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import spacing.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import app.product.ui4.ChatWindowHolder
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.coroutines.launch

/**
 * A text drawn as its [theme] says: text style and case, alignment, line limits, padding, margin,
 * background, border, fixed size, prefix and suffix labels. A hidden theme draws nothing. A click
 * shows the theme's highlight theme for the highlight's duration. [isHtml] reads the text as
 * HTML (links go to [onLinkClick]); [autoSize] shrinks the font until the text fits; [singleLine] keeps it to one line where the theme sets no line limit.
 * [lineHeightMultiplier] sets the line height to that many times the font size; [includeFontPadding] sets the font's padding.
 */
@Composable
fun ThemedLabel(
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    minLines: Int = 1,
    kerning: Int? = null,
    text: String,
    theme: LabelTheme? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    maxLines: Int = Int.MAX_VALUE,
    textStyle: TextStyle? = null,
    isHtml: Boolean = false,
    onLinkClick: ((String) -> Unit)? = null,
    autoSize: Boolean? = null,
    singleLine: Boolean = false,
    lineHeightMultiplier: Int? = null,
    includeFontPadding: Boolean? = null,
) {
    if (theme?.isHidden == true) return
    val highlighted = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // While highlighted, a theme without a highlight theme is used as it is, so the click changes
    // nothing visible.
    val shown = if (highlighted.value) theme?.highLightTheme ?: theme else theme
    val shape = RoundedCornerShape((shown?.borderStyle?.cornerRadius ?: 0).dp)
    // A border of width zero or less is not drawn, though its corner radius still shapes the
    // background.
    val border = shown?.borderStyle?.takeIf { it.width > 0 }
    // Keyed on text, so a new text starts again at full size instead of keeping an earlier text's
    // shrunken scale.
    val fontScale = remember(text) { mutableFloatStateOf(1f) }
    // Margin comes before the size, background and click, so it stays outside them; padding comes
    // last, so it sits inside the background and the tap area.
    Row(
        modifier = modifier
            .padding(shown?.margin)
            .let { m -> shown?.size?.width?.let { m.width(it.dp) } ?: m }
            .let { m -> shown?.size?.height?.let { m.height(it.dp) } ?: m }
            .background(ChatWindowHolder.parseColor(shown?.backgroundColor) ?: Color.Transparent, shape)
            .let { m -> border?.let { m.border(it.width.dp, ChatWindowHolder.parseColor(it.color) ?: Color.Transparent, shape) } ?: m }
            .let { m ->
                if (onClick == null) m else m.clickable {
                    // The highlight is set before onClick runs and reset after its duration.
                    highlighted.value = true
                    onClick()
                    // With a null theme, shown is null whether highlighted or not, so there is
                    // nothing to reset.
                    if (theme != null) scope.launch { HighlightResetTask(theme, highlighted).run() }
                }
            }
            .padding(shown?.padding),
        horizontalArrangement = when (shown?.textAlignment) {
            // A null alignment or any value other than Center or End lays the row out from the
            // start.
            LabelAlignment.Center -> Arrangement.Center
            LabelAlignment.End -> Arrangement.End
            else -> Arrangement.Start
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent?.invoke()
        // A prefix without text draws an empty string, still styled by its own theme.
        shown?.prefix?.let { ThemedLabel(text = it.text ?: "", theme = it) }
        // A textStyle argument replaces the theme's style, and the theme's kerning wins over the
        // kerning argument. For example, 16sp at scale 0.9 becomes 14.4sp, and a multiplier of 2
        // then sets a line height of 28.8sp.
        val style = (textStyle ?: ChatWindowHolder.toComposeTextStyle(
            shown?.textStyle, shown?.textAlignment, shown?.textStyle?.textKerning?.toInt() ?: kerning ?: 0,
        )).let { if (fontScale.floatValue == 1f) it else it.copy(fontSize = it.fontSize * fontScale.floatValue) }
            .let { s -> lineHeightMultiplier?.takeIf { s.fontSize.isSpecified }?.let { s.copy(lineHeight = s.fontSize * it) } ?: s }
            .let { s -> includeFontPadding?.let { s.copy(platformStyle = PlatformTextStyle(includeFontPadding = it)) } ?: s }
        // The scale shrinks by 10% per overflowing layout while it is above 0.5: 1, 0.9, 0.81 …
        // 0.531, then 0.478. That is at most seven steps, after which overflow is left as it is.
        val layout: (TextLayoutResult) -> Unit = { result ->
            if (autoSize == true && result.hasVisualOverflow && fontScale.floatValue > 0.5f) {
                fontScale.floatValue *= 0.9f
            }
            onTextLayout?.invoke(result)
        }
        // Only URL link annotations reach onLinkClick. The theme's line limits win over singleLine
        // and the arguments.
        if (isHtml) {
            Text(
                text = AnnotatedString.fromHtml(
                    text,
                    linkInteractionListener = { link -> (link as? LinkAnnotation.Url)?.let { onLinkClick?.invoke(it.url) } },
                ),
                textAlign = textAlign,
                overflow = overflow,
                maxLines = shown?.maxLine ?: if (singleLine) 1 else maxLines,
                minLines = shown?.minLines ?: minLines,
                style = style,
                onTextLayout = layout,
            )
        } else {
            // The first argument is true when the shown theme has a prefix or a suffix.
            LabelTextComposable(
                shown?.prefix != null || shown?.suffix != null, shown, if (singleLine) 1 else maxLines, text, kerning ?: 0, textAlign, overflow,
                minLines, style, layout,
            )(this)
        }
        // The suffix follows the text, with trailing content last.
        shown?.suffix?.let { ThemedLabel(text = it.text ?: "", theme = it) }
        trailingContent?.invoke()
    }
}
