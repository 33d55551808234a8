package app.basket.footer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import callbacks.CallbackLambda
import cards.Cards
import cells.SwipeCellLambda
import checkout.BasketActions
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import foundation.BoxPolicies
import functions.ItemContentFunction
import io.sentry.config.BasketCells
import lambdas.ComposableLambdas
import lists.ListSeparators
import node.ComposeUiNode
import node.NodeSetters
import nodes.NodeHelpers
import productcards.ProductCards
import app.di.ConfigManager
import runtime.Updater
import shapes.RoundedCorners
import swipetodelete.SwipeToDelete
import ui.Alignments
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import unit.Dp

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
) : ItemContentFunction {

    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val intValue = (index as Number).toInt()
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // The 0x30 bits carry the index's changed state; when the caller left them unset, this
        // checks the index against the last composition and sets 32 if it changed or 16 if not.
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
            val modifier = Modifier.fillMaxWidth(1.0f)
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val compoundKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
            ComposeUiNode.companion.javaClass
            val nodeFactory = NodeSetters.nodeFactory
            // The Box node is reused when recomposing and only created while the composer is
            // inserting new content.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            Updater.set(composer, localMap, NodeSetters.setLocalMap)
            val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written only on first insert or when it differs from the
            // remembered value, which avoids a node update on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
                NodeHelpers.applyCompositeKeyHash(compoundKeyHash, composerImpl, compoundKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materializedModifier, NodeSetters.setModifier)
            val swipeToDeleteInBasket = configProvider.getInfoConfig().swipeToDeleteInBasket
            // Three layouts are possible: a swipe-to-delete box, an elevated card, or a plain
            // product cell. Each sits in its own replace group with a distinct key, so switching
            // layouts replaces the content and does not reuse it.
            if (swipeToDeleteInBasket) {
                composerImpl.startReplaceGroup(403196474)
                SwipeToDelete.swipeToDeleteBox(
                    null,
                    ComposableLambdas.remember(-561647170, SwipeCellLambda(configProvider, borderStyle, onQuantityUpdated, productState, 17), composer),
                    ComposableLambdas.remember(1555484933, BasketCellLambda(configProvider, productState, cellTheme, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked, 0), composer),
                    composer,
                    432
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(405701739)
                val elevation = this.elevation
                // A card is used only when the elevation is non-zero and a border style is set;
                // otherwise the plain cell is drawn with no card around it.
                if (!Dp.areEqual(elevation, 0f) && borderStyle != BorderStyle.Empty) {
                    composerImpl.startReplaceGroup(405721641)
                    Cards.card(
                        null,
                        RoundedCorners.roundedCornerShape(borderStyle.cornerRadius),
                        0L,
                        0L,
                        null,
                        elevation,
                        ComposableLambdas.remember(1424332390, BasketCellLambda(configProvider, productState, cellTheme, onProductClicked, onAddToWishlistClicked, onSaveToWishlistClicked, onAddToBasketClicked, onSubscribeToRestockNotification, onQuantityUpdated, onOpenButtonLinkerClicked, onNumberPickerClicked, 1), composer),
                        composer,
                        1572864,
                        29
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(407865353)
                    val styles = basketCellStyles(configProvider)
                    val horizontal = ProductCardOrientation.HORIZONTAL
                    val basket = configProvider.getInfoConfig().productCellOptionsConfiguration.basket
                    val giftProductConfig = configProvider.getInfoConfig().giftProduct
                    // Only the second option is changed: it is off for the gift product
                    val options = basket.copy(basket.component1(), giftProductConfig?.productId != productState.id)
                    val productCellTheme = resolveProductCellTheme(configProvider, horizontal, basketCellStyles(configProvider))
                    val cart = ScreenOrigin.CART
                    val superCellTheme = ProductCards.superCellTheme(
                        basketCellStyles(configProvider),
                        cart,
                        cellTheme?.defaultSuperCell,
                        cellTheme?.customSuperCell,
                        configProvider.getThemeConfig().badgesTheme
                    )
                    // The wrapped save callback is remembered and rebuilt only when
                    // onSaveToWishlistClicked changes, so the cell gets a stable instance across
                    // recompositions.
                    composerImpl.startReplaceGroup(5004770)
                    val saveClickedChanged = composerImpl.changed(onSaveToWishlistClicked)
                    var remembered = composerImpl.rememberedValue()
                    if (saveClickedChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = CallbackLambda(onSaveToWishlistClicked, 21)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onSaveClicked = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    BasketCells.productCell(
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
                        onNumberPickerClicked,
                        composer,
                        1573248,
                        0,
                        65
                    )
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endReplaceGroup()
            }
            // Closes the reusable Box node opened above; the separator is drawn after it, as a
            // sibling of the item.
            composerImpl.endNode()
            // A null theme or list leaves the separator null, and the separator is still called
            // with it.
            val separator = theme?.list?.separator
            ListSeparators.separator(null, separator, composer, 0, 1)
        }
        return Unit
    }
}
