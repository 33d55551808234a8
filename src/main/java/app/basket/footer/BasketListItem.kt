/*
 * Draws one basket row for a given index. It takes the product at that index from
 * basketState.basketItems, places it in a full-width Box and then draws a separator from the
 * theme's list settings. Inside the box, the configuration picks one of three layouts: a
 * swipe-to-delete box when swipeToDeleteInBasket is on, an elevated Card when the cell has both
 * elevation and a non-empty border, or else a ProductCard built in place with basket options and
 * cart-origin themes. Each layout opens and closes its own replace group.
 */
package app.basket.footer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.compose.call
import app.brands.BrandsActionCallback
import app.compose.screens.ScreenContentRenderer
import checkout.BasketActions
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import app.productcard.ProductCard
import androidx.compose.runtime.internal.composableLambda
import app.compose.components.Separator
import app.productcard.resolveSuperCellTheme
import app.di.ConfigManager
import swipetodelete.SwipeToDelete
import androidx.compose.ui.Modifier

/**
 * Holds the basket state, styling and callbacks used for every row. invoke receives the row index,
 * the Composer and the changed flags.
 */
class BasketListItem(
    val basketState: BasketActions,
    val theme: BasketTheme?,
    val configProvider: ConfigManager,
    val elevation: Float,
    val borderStyle: BorderStyle,
    val cellTheme: ProductCellTheme?,
    val onProductClicked: Function1<*, *>,
    val onAddToWishlistClicked: Function1<*, *>,
    val onSaveToWishlistClicked: Function1<*, *>,
    val onAddToBasketClicked: Function1<*, *>,
    val onSubscribeToRestockNotification: Function1<*, *>,
    val onQuantityUpdated: Function2<*, *, *>,
    val onOpenButtonLinkerClicked: Function1<*, *>,
    val onNumberPickerClicked: Function1<*, *>
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The index arrives boxed, and the cast throws if it is not a Number.
        val intValue = (index as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The index slot starts at bit 4. The index is compared with the composer only when the
        // caller left that slot empty, setting 32 when it changed and 16 when it did not.
        val dirty = if ((changed and 0x30) == 0) {
            changed or (if ((composer as androidx.compose.runtime.Composer).changed(intValue)) 32 else 16)
        } else {
            changed
        }
        // Skips the item when its index is unchanged
        if ((dirty and 0x91) == 144 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // Throws if the index is outside the products list, so the list's item count has to
            // match the size of basketState.basketItems.
            val productState: ProductState = basketState.basketItems[intValue]
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.call { Box(Modifier.fillMaxWidth(1.0f), Alignment.TopStart, false) {
            val swipeToDeleteInBasket = configProvider.getInfoConfig().swipeToDeleteInBasket
            // In this branch the elevation field is not read. borderStyle and onQuantityUpdated go
            // to the ScreenContentRenderer slot, and the full product cell goes to the other slot.
            if (swipeToDeleteInBasket) {
                composerImpl.startReplaceGroup(403196474)
                SwipeToDelete.swipeToDeleteBox(
                    null,
                    composableLambda(composer, -561647170, true, ScreenContentRenderer(configProvider, borderStyle, onQuantityUpdated, productState, 17)),
                    composableLambda(composer, 1555484933, true, ProductCellSlotLambda(configProvider, productState, cellTheme, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked, 0)),
                    composer,
                    432
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(405701739)
                val elevation = this@BasketListItem.elevation
                // Both conditions must hold. Elevation 4 with BorderStyle.empty, or elevation 0
                // with a border, falls through to the plain ProductCard below.
                if (elevation != 0f && borderStyle != BorderStyle.empty) {
                    composerImpl.startReplaceGroup(405721641)
                    val cardContent = composableLambda(composer, 1424332390, true, ProductCellSlotLambda(configProvider, productState, cellTheme, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked, 1))
                    composerImpl.call {
                        Card(
                            shape = RoundedCornerShape(borderStyle.cornerRadius.dp),
                            elevation = elevation.dp,
                            content = cardContent as @Composable () -> Unit
                        )
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(407865353)
                    val styles = basketCellStyles(configProvider)
                    val horizontal = ProductCardOrientation.HORIZONTAL
                    val basket = configProvider.getInfoConfig().productCellOptionsConfiguration.basket
                    // giftProductConfig may be null. The comparison is then against null, so the
                    // option stays true unless productState.id is null as well.
                    val giftProductConfig = configProvider.getInfoConfig().giftProduct
                    // Only the second option is changed: it is off for the gift product
                    val options = basket.copy(basket.component1(), giftProductConfig?.productId != productState.id)
                    // The cell theme is resolved here again from the configuration. The cellTheme
                    // field is used in this branch only for the super-cell lookup below.
                    val productCellTheme = resolveProductCellTheme(configProvider, horizontal, basketCellStyles(configProvider))
                    val cart = ScreenOrigin.CART
                    val superCellTheme = resolveSuperCellTheme(
                        basketCellStyles(configProvider),
                        cart,
                        cellTheme?.defaultSuperCell,
                        cellTheme?.customSuperCell,
                        configProvider.getThemeConfig().badgesTheme
                    )
                    composerImpl.startReplaceGroup(5004770)
                    // The wrapped save callback is remembered and rebuilt only when
                    // onSaveToWishlistClicked itself changes. Otherwise ProductCard receives the
                    // same instance across recompositions.
                    val saveClickedChanged = composerImpl.changed(onSaveToWishlistClicked)
                    var remembered = composerImpl.rememberedValue()
                    if (saveClickedChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = BrandsActionCallback(onSaveToWishlistClicked as (Any?) -> Any?, 21)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onSaveClicked = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    ProductCard(
                        styles,
                        null,
                        horizontal,
                        productState,
                        options,
                        productCellTheme,
                        cart,
                        false,
                        superCellTheme,
                        onProductClicked,
                        onAddToWishlistClicked,
                        onSaveClicked,
                        onAddToBasketClicked,
                        onSubscribeToRestockNotification,
                        onQuantityUpdated,
                        onOpenButtonLinkerClicked,
                        onNumberPickerClicked
                    )
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            }
            } }
            // Drawn after every row's Box, whichever layout was chosen. A null theme or list
            // passes a null separator theme.
            val separator = theme?.list?.separator
            composerImpl.call { Separator(theme = separator) }
        }
        return Unit
    }
}
