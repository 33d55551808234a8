package app.synerix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.plp.super_cell.RatingViewLabel
import com.dorravex.model.theme.plp.super_cell.SuperActionDetail

/**
 * A super cell label's action: its icon (else its label). A tap on an addToBasket or addToWishlist
 * action hands [state] to [onAddToBasketClicked] or [onAddToWishlistClicked]; any other action
 * hands its link's payload to [onOpenButtonLinkerClicked].
 */
@Composable
internal fun SuperActionLabel(
    state: ProductState?,
    action: SuperActionDetail?,
    onOpenButtonLinkerClicked: (String) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) {
    if (action == null) return
    val onClick = {
        when (action.target?.type) {
            LinkConfigType.AddToBasket -> state?.let(onAddToBasketClicked)
            LinkConfigType.AddToWishlist -> state?.let(onAddToWishlistClicked)
            else -> action.target?.payload?.let(onOpenButtonLinkerClicked)
        }
        Unit
    }
    val icon = action.theme?.iconTheme
    val label = action.theme?.labelTheme
    if (icon?.url != null) {
        ThemedImage(modifier = Modifier.clickable(onClick = onClick), url = icon.url, imageTheme = icon)
    } else if (label != null) {
        ThemedLabel(text = label.text ?: "", theme = label, onClick = onClick)
    }
}

/**
 * A super cell's rating label. The product state carries no rating, so the label shows its empty
 * stars (maxStars of the unfilled star image, starSize dp apart by starSpacing) when showEmptyStar
 * is set, else its placeholder text.
 */
@Composable
internal fun RatingViewLabelContent(label: RatingViewLabel?, state: ProductState?) {
    if (label == null) return
    if (label.showEmptyStar == true && label.unfilledStarImage != null) {
        Row(horizontalArrangement = Arrangement.spacedBy((label.starSpacing ?: 0f).dp)) {
            repeat(label.maxStars) {
                ThemedImage(
                    modifier = label.starSize?.let { Modifier.size(it.dp) } ?: Modifier,
                    url = label.unfilledStarImage.url,
                    imageTheme = label.unfilledStarImage,
                )
            }
        }
    } else {
        label.placeholder?.let { ThemedLabel(text = it) }
    }
}
