package components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.ProductActionLambda
import app.productpage.AnimatedCtaData
import app.productpage.LabelThemeContent
import com.dorravex.model.shared.product.ProductState
import app.compose.composableOf2

/**
 * The product page's animated sticky CTA (the theme's animatedStickyCta): one button per entry of
 * the list the view model picked for the product's wishlist and stock state ([animatedCtaState]),
 * each taking its width share of the row, its label animating when it changes (LabelThemeContent
 * kind 0). A tap acts by the button's type (ProductActionLambda kind 1, with [data]): wishlist
 * [onAddToWishlist], cart [onAddToBag], notify [onBuyNow]; sold out does nothing.
 */
@Composable
fun ProductPageAddToBag(
    modifier: Modifier,
    animatedCtaState: AnimatedCtaData?,
    data: ProductState?,
    onAddToWishlist: (Any?) -> Unit,
    onAddToBag: (Any?) -> Unit,
    onBuyNow: (Any?) -> Unit,
) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        animatedCtaState?.animationState.orEmpty().forEach { button ->
            Box(
                Modifier
                    .weight((button.width ?: 1.0).toFloat())
                    .clickable(onClick = ProductActionLambda(1, data, button, onAddToWishlist, onAddToBag, onBuyNow)),
                contentAlignment = Alignment.Center,
            ) {
                AnimatedContent(
                    targetState = button.button?.text ?: "",
                    content = composableOf2<AnimatedContentScope, String>(composableLambdaInstance(-1466281723, true, LabelThemeContent(button, 0))),
                )
            }
        }
    }
}
