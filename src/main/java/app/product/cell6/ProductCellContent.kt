/*
 * Lays out one product cell as two columns in a ConstraintLayout. The image fills the area left of
 * a guideline at 30% of the width, and the brand, name, variation, note, prices and actions stack
 * to its right. Flags in ProductCellOptions decide which optional children are composed. The
 * constraints of the remaining children change with the same flags, so no child links to a
 * reference whose composable was skipped. User actions go to the caller's lambdas together with
 * productState, and the cell keeps no state of its own.
 */
package app.product.cell6

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.plp.cell.QuantityPicker
import basket.AddToBasketButton
import image.ProductCellImage
import app.ui.label.ThemedLabel
import wishlist.WishlistButton

// Content of the product cell, placed inside a ConstraintLayout.
@Composable
fun ConstraintLayoutScope.ProductCellContent(
    productState: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    origin: ScreenOrigin,
    onProductClick: (ProductState) -> Unit,
    onAddToBasket: (ProductState) -> Unit,
    onWishlistClick: (ProductState) -> Unit,
    onQuantityChange: (ProductState, Int) -> Unit,
    onQuantityPick: (ProductState) -> Unit,
) {
    // All ten references are created up front, even when their composables are skipped; an unused
    // reference never receives constraints.
    val (image, brandText, name, variationName, note, price, originalPrice, quantityPicker, addToBasket, wishlist) = createRefs()
    // 0.3f is a fraction of the layout width, so in a cell 360dp wide the guideline sits 108dp
    // from the start edge.
    val guidelineStart = createGuidelineFromStart(0.3f)
    // GuidelineConstraint variant 0 confines the image to the column left of the guideline.
    ProductCellImage(
        modifier = Modifier.constrainAs(image, GuidelineConstraint(guidelineStart, 0)),
        state = productState,
        // only the first option flag is switched off for the image
        options = options.copy(false),
        theme = theme,
        screenOrigin = origin,
        onSubscribeToRestockNotification = onProductClick,
        onAddToBasketClicked = onAddToBasket
    )
    ThemedLabel(
        modifier = Modifier.constrainAs(brandText) {
            top.linkTo(parent.top)
            start.linkTo(guidelineStart)
            // When the wishlist button is shown, the brand label stops at the button's start edge
            // so the two do not overlap; otherwise it runs to the parent end.
            end.linkTo(if (options.isAddToWishlistEnabled) wishlist.start else parent.end)
            width = Dimension.fillToConstraints
        },
        text = productState.brandName,
        theme = theme?.title,
        includeFontPadding = false
    )
    if (options.isAddToWishlistEnabled) {
        WishlistButton(
            modifier = Modifier.constrainAs(wishlist, AnchorConstraint.TopEndWrapContent).padding(top = 4.dp, end = 4.dp),
            state = productState,
            theme = theme,
            onClick = onWishlistClick
        )
    }
    // The copy arguments are evaluated only when theme?.subtitle is non-null, which is why theme
    // can be used there without a safe call. Top and left padding default to 0.
    ThemedLabel(
        modifier = Modifier.constrainAs(name, GuidelineConstraint(guidelineStart, 1)),
        text = productState.productName,
        lineHeightMultiplier = 3,
        theme = theme?.subtitle?.copy(
            padding = Padding(
                top = theme.subtitle?.padding?.top ?: 0,
                left = theme.subtitle?.padding?.left ?: 0
            )
        ),
        includeFontPadding = false
    )
    if (options.isVariationNameVisible) {
        ThemedLabel(
            modifier = Modifier.constrainAs(variationName) {
                top.linkTo(name.bottom)
                start.linkTo(name.start)
                // The label ends at the basket button when that button is present, so the
                // variation text does not run beneath it.
                end.linkTo(if (options.isAddToBasketEnabled) addToBasket.start else parent.end)
                width = Dimension.fillToConstraints
            },
            text = productState.getTheVariationName(
                (productState.basketQuantity as? ProductQuantityState.Known)?.variationId,
                (productState.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId
            ),
            theme = theme?.variation?.copy(
                padding = Padding(
                    left = theme.subtitle?.padding?.left ?: 0
                )
            ),
            includeFontPadding = false
        )
    }
    if (options.isAddToBasketEnabled) {
        AddToBasketButton(
            modifier = Modifier.constrainAs(addToBasket) {
                top.linkTo(name.bottom)
                end.linkTo(parent.end)
            },
            state = productState,
            theme = theme,
            onClick = onAddToBasket
        )
    }
    // The note label is composed only when productState.note is non-null.
    productState.note?.let { noteText ->
        ThemedLabel(
            modifier = Modifier.constrainAs(note) {
                // The note hangs below variationName when that label is shown. When
                // isVariationNameVisible is false, it hangs below the name instead.
                top.linkTo(if (options.isVariationNameVisible) variationName.bottom else name.bottom)
                start.linkTo(guidelineStart)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            text = noteText,
            maxLines = 2,
            lineHeightMultiplier = 1,
            theme = theme?.subtitle,
            includeFontPadding = false
        )
    }
    ThemedLabel(
        modifier = Modifier.constrainAs(price) {
            start.linkTo(guidelineStart)
            // With the picker shown, linking top and bottom to the picker's edges centres the
            // price vertically on it; without the picker, the price sits on the parent bottom.
            if (options.isQuantityPickerEnabled) {
                top.linkTo(quantityPicker.top)
                bottom.linkTo(quantityPicker.bottom)
            } else {
                bottom.linkTo(parent.bottom)
            }
        },
        text = productState.currentPrice.originalPrice,
        theme = if (productState.currentPrice.isDiscounted) {
            // With the picker shown, vertical padding comes from the quantityPicker theme;
            // otherwise it comes from the discounted style itself. A missing left padding falls
            // back to 10. For example, a discounted style with no padding and no picker gets top
            // 0, bottom 0 and left 10.
            theme?.currentPrice?.discounted?.copy(
                padding = Padding(
                    top = if (options.isQuantityPickerEnabled) theme.quantityPicker?.padding?.top ?: 0 else theme.currentPrice?.discounted?.padding?.top ?: 0,
                    bottom = if (options.isQuantityPickerEnabled) theme.quantityPicker?.padding?.bottom ?: 0 else theme.currentPrice?.discounted?.padding?.bottom ?: 0,
                    left = theme.currentPrice?.discounted?.padding?.left ?: 10
                )
            )
        } else {
            // The not-discounted style makes the same choice between picker and own vertical
            // padding, and passes its constants positionally.
            theme?.currentPrice?.notDiscounted?.copy(
                padding = Padding(
                    if (options.isQuantityPickerEnabled) theme.quantityPicker?.padding?.top ?: 0 else theme.currentPrice?.notDiscounted?.padding?.top ?: 0,
                    0,
                    if (options.isQuantityPickerEnabled) theme.quantityPicker?.padding?.bottom ?: 0 else theme.currentPrice?.notDiscounted?.padding?.bottom ?: 0,
                    10
                )
            )
        },
        includeFontPadding = false
    )
    (productState.currentPrice as? PriceState.OriginalPrice)?.let { originalPriceState ->
        if (originalPriceState.discountState is ProductDiscountState.Discounted) {
            // The original price appears only when currentPrice is an OriginalPrice whose
            // discountState is Discounted. It sits right after the current price, centred on it
            // vertically. Its style is forced to strikethrough, and its left padding of 4 replaces
            // any padding from the theme.
            ThemedLabel(
                modifier = Modifier.constrainAs(originalPrice) {
                    start.linkTo(price.end)
                    top.linkTo(price.top)
                    bottom.linkTo(price.bottom)
                },
                text = (originalPriceState.discountState as ProductDiscountState.Discounted).originalPrice,
                theme = theme?.originalPrice?.let { originalPriceTheme ->
                    originalPriceTheme.copy(
                        textStyle = originalPriceTheme.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough),
                        padding = Padding(left = 4)
                    )
                },
                includeFontPadding = false
            )
        }
    }
    if (options.isQuantityPickerEnabled) {
        // The picker's callback passes a second value that is ignored; only the new quantity is
        // forwarded, paired with productState.
        QuantityPicker(
            modifier = Modifier.constrainAs(quantityPicker, AnchorConstraint.BottomEndFillWidth),
            state = productState,
            theme = theme,
            onQuantityUpdated = { quantity, _ -> onQuantityChange(productState, quantity) },
            onNumberPickerClicked = { onQuantityPick(productState) }
        )
    }
}
