package app.ui.productcell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.productcard.ProductImage
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.MetafieldTags
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The top of a product cell: the product's image with the buttons that [options] enable, and, for
 * an out-of-stock product that can be restocked, the theme's notify-me action along its bottom,
 * which reports the product to [onSubscribeToRestockClicked].
 */
@Composable
fun ProductCellContent(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    origin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockClicked: (ProductState) -> Unit,
) {
    Box(modifier) {
        ProductImage(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            options = options,
            theme = theme,
            screenOrigin = origin,
            onAddToWishlistClicked = onAddToWishlistClicked,
        )
        if (state.isOutOfStock && state.isRestockable) {
            ThemedLabel(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                text = stringResource(R.string.notify_me),
                theme = theme?.actions?.notifyMe,
                onClick = { onSubscribeToRestockClicked(state) },
            )
        }
    }
}

/** A row of labelled items (a cell's metafield tags), spaced and aligned as given. */
@Composable
fun LabelledContentList(
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal,
    verticalAlignment: Alignment.Vertical,
    content: @Composable RowScope.() -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = horizontalArrangement, verticalAlignment = verticalAlignment, content = content)
}

/**
 * The product's metafield and tag values that [tags] names (its keys, else tag keys, else
 * metafield keys), each as a label in the tags' theme.
 */
@Composable
fun metafieldTagItems(state: ProductState, tags: MetafieldTags) {
    state.findMetafieldOrTagList(tags.keys, tags.tagKeys, tags.metafieldKeys).forEach { label ->
        ThemedLabel(text = label.orEmpty(), theme = tags.theme)
    }
}
