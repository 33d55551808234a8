@file:JvmName("ProductCellKt")
@file:JvmMultifileClass

package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.compose.call
import app.support.NotificationIntentFactory
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The themed label as ProductCellKt.kt calls it, in the Compose compiler's shape (13 parameters,
 * two changed ints, one default mask): [ThemedLabel] with [text] in [theme], at most [maxLines]
 * and at least [minLines] lines; each bit of [default] keeps that parameter's default.
 */
fun NotificationIntentFactory.label(
    modifier: Modifier?,
    textAlign: TextAlign?,
    maxLines: Int,
    minLines: Int,
    text: String,
    theme: LabelTheme?,
    leadingContent: (@Composable () -> Unit)?,
    trailingContent: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    isHtml: Boolean,
    kerning: Int,
    textStyle: TextStyle?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    default: Int,
) = composer.call {
    ThemedLabel(
        modifier = modifier ?: Modifier,
        textAlign = textAlign,
        maxLines = if (default and 4 != 0) Int.MAX_VALUE else maxLines,
        minLines = if (default and 8 != 0) 1 else minLines,
        text = text,
        theme = theme,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        onClick = onClick,
        onTextLayout = onTextLayout,
        isHtml = isHtml,
        kerning = if (default and 2048 != 0) null else kerning,
        textStyle = textStyle,
    )
}

/** This padding with [start] and [end] (left and right, as the cell lays out left to right) replaced. */
fun Padding.copy(start: Int = left, end: Int = right): Padding = copy(left = start, right = end)

/**
 * [ProductCellButtons] in the order that app.product.cell.ProductCellSlotContent restarts it:
 * changed flags and composer first.
 */
fun ProductCellButtons(
    @Suppress("UNUSED_PARAMETER") changed: Int,
    composer: Composer,
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) = composer.call { ProductCellButtons(modifier, state, theme, options, onSubscribeToRestockNotification, onAddToBasketClicked) }
