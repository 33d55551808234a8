package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel as Label
import com.dorravex.model.theme.base.LabelTheme

/**
 * A text in its label theme, as the product cell views call it (app.product.cell.ProductCellViewsKt):
 * drawn by [app.ui.label.ThemedLabel], with at most [maxLine] and at least [minLine] lines.
 */
@Composable
fun ThemedLabel(
    modifier: Modifier = Modifier,
    text: String,
    labelTheme: LabelTheme?,
    onClick: (() -> Unit)? = null,
    maxLine: Int = Int.MAX_VALUE,
    minLine: Int = 1,
) = Label(modifier = modifier, text = text, theme = labelTheme, onClick = onClick, maxLines = maxLine, minLines = minLine)

/** A text in its label theme that, without [softWrap], stays on one line. */
@Composable
fun ThemedText(
    modifier: Modifier = Modifier,
    text: String,
    labelTheme: LabelTheme?,
    softWrap: Boolean = true,
) = Label(modifier = modifier, text = text, theme = labelTheme, maxLines = if (softWrap) Int.MAX_VALUE else 1)
