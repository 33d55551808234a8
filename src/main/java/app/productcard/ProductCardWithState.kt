/*
 * Lays out one product card from two local composable lambdas, image and details, which the
 * orientation arranges either as a row or as a column. The card's click and the wishlist button
 * pass their values up to the caller's callbacks, and [hideAction] removes the whole details part.
 */
package app.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.image2.ThemedImage
import app.product.cell6.ProductCellContent2
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.SuperCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * One product of a list or grid as a card: the image, then (unless [hideAction]) the name and the price row with
 * the wishlist button; a vertical card stacks them, a horizontal one puts the details beside the image. A click
 * on the card goes to [onAction], the wishlist button to [onUserAction].
 */
@Composable
fun ProductCardWithState(
    modifier: Modifier = Modifier,
    styles: VennStyles,
    index: Int,
    orientation: ProductCardOrientation,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    hideAction: Boolean = false,
    sbcTheme: SuperCellTheme?,
    onAction: (Any?) -> Unit,
    onUserAction: (Any?) -> Unit,
    onBrandUserAction: (Any?) -> Unit,
    onSelectSize: (Any?) -> Unit,
    onSideCellRatingAction: (Any?, Any?) -> Unit,
    onCellRatingAction: (Any?) -> Unit,
    onProductRatingAction: (Any?) -> Unit,
) {
    // fillMaxWidth is applied before clickable, so with that option the tappable area spans the
    // full width; the tap hands over the whole state.
    val cardModifier = (if (options.fillMaxWidth) modifier.fillMaxWidth() else modifier).clickable { onAction(state) }
    // The first entry of imagesUrl is used, falling back to imageUrl only when that list is empty;
    // the image is cropped to fill its bounds.
    val image = @Composable { imageModifier: Modifier ->
        ThemedImage(
            modifier = imageModifier,
            url = state.imagesUrl.firstOrNull() ?: state.imageUrl,
            imageTheme = theme?.image,
            contentScale = ContentScale.Crop,
        )
    }
    // With [hideAction] set this draws nothing. In a horizontal card the image is then the only
    // weighted child, so it takes the whole row.
    val details = @Composable { detailsModifier: Modifier ->
        if (!hideAction) {
            Column(modifier = detailsModifier) {
                ThemedLabel(text = state.productName, theme = theme?.title)
                // Whatever value the price row's wishlist button reports is passed to
                // [onUserAction] unchanged.
                ProductCellContent2(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    options = options,
                    theme = theme,
                    isInWishlist = state.isInWishlist,
                    onAddToWishlistClicked = { onUserAction(it) },
                )
            }
        }
    }
    when (orientation) {
        ProductCardOrientation.HORIZONTAL -> Row(modifier = cardModifier) {
            // Equal weights split the row in half between the image and the details.
            image(Modifier.weight(1f))
            details(Modifier.weight(1f))
        }
        else -> Column(modifier = cardModifier) {
            // Every orientation other than HORIZONTAL stacks the image above the details, both at
            // full width.
            image(Modifier.fillMaxWidth())
            details(Modifier.fillMaxWidth())
        }
    }
}
