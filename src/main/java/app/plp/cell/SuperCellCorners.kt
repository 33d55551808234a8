package app.plp.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.BadgePosition
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.plp.super_cell.BadgeConfig
import com.dorravex.model.theme.plp.super_cell.Styling
import com.dorravex.model.theme.plp.super_cell.SuperActionContent
import locals.LocalThemeConfig
import spacing.padding

/**
 * The badges of one corner of a super cell's image: each key of [badge] names a badge of the
 * theme's badges theme, shown (its image, else its text) when its source holds for [product] at
 * this corner, stacked with the slot's styling.
 */
@Composable
fun SuperCellBadges(modifier: Modifier, product: ProductState, badge: BadgeConfig, alignment: Alignment) {
    val details = LocalThemeConfig.current.badgesTheme?.badges ?: return
    val position = when (alignment) {
        Alignment.TopEnd -> BadgePosition.TopEnd
        Alignment.BottomStart -> BadgePosition.BottomStart
        Alignment.BottomEnd -> BadgePosition.BottomEnd
        Alignment.BottomCenter -> BadgePosition.Bottom
        else -> BadgePosition.TopStart
    }
    val shown = badge.badges.orEmpty().mapNotNull { details[it] }
        .filter { product.isTagVisible(it.sourceConfig, position) }
    if (shown.isEmpty()) return
    CornerColumn(modifier, badge.styling, alignment) {
        shown.forEach { detail ->
            if (detail.image?.url != null) {
                ThemedImage(url = detail.image.url, imageTheme = detail.image)
            } else if (detail.text != null) {
                ThemedLabel(text = detail.text.text ?: "", theme = detail.text)
            }
        }
    }
}

/**
 * The actions of one corner of a super cell's image, each its icon (else its label). A tap on an
 * action whose target is addToBasket or addToWishlist hands [product] to [onAddToBasket] or
 * [onAddToWishlist]; any other action hands it to [onActionClick].
 */
@Composable
fun SuperCellActions(
    modifier: Modifier,
    product: ProductState,
    content: SuperActionContent,
    alignment: Alignment,
    onActionClick: (ProductState) -> Unit,
    onAddToBasket: (ProductState) -> Unit,
    onAddToWishlist: (ProductState) -> Unit,
) {
    val actions = content.actions.orEmpty()
    if (actions.isEmpty()) return
    CornerColumn(modifier, content.styling, alignment) {
        actions.forEach { action ->
            val onClick = when (action.target?.type) {
                LinkConfigType.AddToBasket -> onAddToBasket
                LinkConfigType.AddToWishlist -> onAddToWishlist
                else -> onActionClick
            }
            val clickModifier = Modifier.clickable { onClick(product) }
            val icon = action.theme?.iconTheme
            val label = action.theme?.labelTheme
            if (icon?.url != null) {
                ThemedImage(modifier = clickModifier, url = icon.url, imageTheme = icon)
            } else if (label != null) {
                ThemedLabel(modifier = clickModifier, text = label.text ?: "", theme = label)
            }
        }
    }
}

@Composable
private fun CornerColumn(modifier: Modifier, styling: Styling?, alignment: Alignment, content: @Composable () -> Unit) {
    // The items line up with the corner they sit in.
    Column(
        modifier = modifier.padding(styling?.margin),
        horizontalAlignment = when (alignment) {
            Alignment.TopEnd, Alignment.BottomEnd -> Alignment.End
            Alignment.BottomCenter -> Alignment.CenterHorizontally
            else -> Alignment.Start
        },
        verticalArrangement = Arrangement.spacedBy((styling?.columnStyle?.spacing ?: 0f).dp),
    ) {
        content()
    }
}
