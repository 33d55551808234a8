/*
 * Draws the basket's upsell products as a ProductList of vertical cards laid out horizontally. The
 * list takes its height from the Dp argument and also receives a width modifier built from
 * padding. invoke reads isLoading and upsellProducts from the captured basketState, and the plp
 * cell options and the ProductGridCell style from the configuration. The captured callbacks pass
 * straight through.
 */
package app.basket.footer

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import checkout.BasketActions
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import config.VennConfig
import androidx.compose.foundation.gestures.Orientation
import products.ProductList
import app.ui.label.ComposableLambdaHolder
import app.compose.call
import androidx.compose.runtime.Composable
import app.di.ConfigManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ProductGridItemLambda(
    private val padding: Float,
    private val basketState: BasketActions,
    private val configProvider: VennConfig,
    private val onProductClicked: Function1<*, *>,
    private val onAddToWishlistClicked: Function1<*, *>,
    private val onSaveToWishlistClicked: Function1<*, *>,
    private val onAddToBasketClicked: Function1<*, *>,
    private val onQuantityUpdated: Function2<*, *, *>,
    private val onOpenButtonLinkerClicked: Function1<*, *>,
    private val onNumberPickerClicked: Function1<*, *>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(dpArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The first argument is a Dp used as the list height. Its float value is what the composer
        // compares, and only when the caller left bits 1-2 empty.
        val dpValue = (dpArg as Dp).value
        val composer = composerArg as Composer
        val intValue = (changedArg as Number).toInt()
        val dirty = if ((intValue and 6) == 0) {
            intValue or (if ((composer as androidx.compose.runtime.Composer).changed(dpValue)) 4 else 2)
        } else {
            intValue
        }
        // Skips when bit 0 is clear, the height slot reports unchanged (bit 1) and the caller set
        // bit 4. A new height of 200 after 180 sets 4 instead of 2, so the list is drawn again.
        if ((dirty and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            val modifier = emptyModifier.height(dpValue.dp)
            val modifier2 = emptyModifier.width(this.padding.dp)
            val basketState = this.basketState
            val isLoading = basketState.isLoading
            val vertical = ProductCardOrientation.VERTICAL
            val horizontal = Orientation.Horizontal
            // The cast throws unless the VennConfig passed to the constructor is a ConfigManager.
            val appConfigProvider = this.configProvider as ConfigManager
            // Uses the plp cell options, not the basket options that the basket rows use.
            val plp = appConfigProvider.getInfoConfig().productCellOptionsConfiguration.plp
            val styles = VennStyles.getStyle(appConfigProvider.getInfoConfig(), ScreenConfigurations.ProductGridCell)
            val cart = ScreenOrigin.CART
            // The shared empty content holder is passed where custom content could go.
            val empty = ComposableLambdaHolder.emptyContent as @Composable () -> Unit
            composer.call { ProductList(
                modifier,
                isLoading,
                cart,
                null,
                basketState.upsellProducts,
                vertical,
                horizontal,
                styles,
                null,
                plp,
                false,
                modifier2,
                null,
                onProductClicked,
                onAddToWishlistClicked,
                onSaveToWishlistClicked,
                onAddToBasketClicked,
                onQuantityUpdated,
                empty,
                null,
                onOpenButtonLinkerClicked,
                onNumberPickerClicked
            ) }
        }
        return Unit
    }
}
