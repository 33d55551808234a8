/*
 * Lays out one product cell in Compose: ProductCellLayout builds a fixed-height row with a square
 * image card on the left and a column on the right. That column holds a tag and wishlist header,
 * ProductCellDetails and ProductCellButtons. State, theme and options are handed down as they are,
 * and each user callback is passed through to the child that raises it, which calls it with the
 * ProductState it was given. The nullable theme is read with safe calls throughout and passed on
 * rather than rejected, with fallbacks such as the 180 dp height and the default add-to-basket
 * control. Flags in options gate each optional part.
 */
@file:JvmName("ProductCellKt")
@file:JvmMultifileClass

package app.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket.AccountTextField
import app.product.cell5.ProductQuantityPickerKt
import app.product.ui2.PriceLabelsKt
import resources.StringResources
import app.separator.Separators
import app.support.NotificationIntentFactory
import app.wishlist.WishlistButton
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Shows at most one action at the end of the box. Both add-to-basket branches need the item in
 * stock and split on whether the theme has an addToBasket style, while the notify-me branch needs
 * it out of stock. All three also need options.isAddToBasketEnabled, so turning that off hides the
 * restock action as well. An out-of-stock item whose theme lacks notifyMe shows nothing here.
 */
@Composable
fun ProductCellButtons(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onSubscribeToRestockNotification: (product: ProductState) -> Unit,
    onAddToBasketClicked: (product: ProductState) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        // Read once into a local so the same value is both null-checked and passed on.
        val addToBasket = theme?.actions?.addToBasket
        if (addToBasket != null && !state.isOutOfStock && options.isAddToBasketEnabled) {
            NotificationIntentFactory.label(
                null,
                null,
                0,
                0,
                StringResources.getString(currentComposer, 2131951656),
                addToBasket,
                null,
                null,
                {
                    onAddToBasketClicked(state)
                },
                null,
                false,
                0,
                null,
                currentComposer,
                0,
                6,
                31439
            )
        }
        // Without a themed add-to-basket label, the default add-to-basket control is shown
        if (theme?.actions?.addToBasket == null && !state.isOutOfStock && options.isAddToBasketEnabled) {
            AccountTextField.addToBasketButton(
                Modifier.align(Alignment.CenterEnd),
                state,
                0,
                theme,
                onAddToBasketClicked,
                currentComposer,
                0,
                4
            )
        }
        val notifyMe = theme?.actions?.notifyMe
        // This is the out-of-stock counterpart of the label above, and its click calls
        // onSubscribeToRestockNotification with this cell's state instead.
        if (notifyMe != null && state.isOutOfStock && options.isAddToBasketEnabled) {
            NotificationIntentFactory.label(
                null,
                null,
                0,
                0,
                StringResources.getString(currentComposer, 2131953453),
                notifyMe,
                null,
                null,
                {
                    onSubscribeToRestockNotification(state)
                },
                null,
                false,
                0,
                null,
                currentComposer,
                0,
                6,
                31439
            )
        }
    }
}

/**
 * Composes a whole cell and invokes none of the callbacks itself but routes each to a child;
 * screenOrigin is used only by the image card.
 */
@Composable
fun ProductCellLayout(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    inWishlist: Boolean,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (product: ProductState) -> Unit,
    onSubscribeToRestockNotification: (product: ProductState) -> Unit,
    onAddToBasketClicked: (product: ProductState) -> Unit,
    onNumberPickerClicked: (product: ProductState) -> Unit,
) {
    // Theme image height in dp, or 180 when the theme or its image is missing. It sets the whole
    // row's height, and the 1:1 aspect ratio below makes the image card a square of that side,
    // e.g. 180 gives a 180 by 180 dp card.
    val imageHeight = theme?.image?.height ?: 180
    Row(
        modifier = modifier.height(imageHeight.dp)
    ) {
        OrderSummaryCard(
            Modifier.fillMaxHeight().aspectRatio(1.0f),
            state,
            theme,
            screenOrigin,
            options,
        )
        // Takes all the width left after the square card; SpaceBetween pins the header row to the
        // top and the buttons to the bottom, with the details in between.
        Column(
            modifier = Modifier.weight(1.0f).padding(end = 8.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Tags show only when there are any and tags are enabled.
                if (state.imageOverlayTags.isNotEmpty() && options.isTagsEnabled) {
                    overlayTags(
                        null,
                        state,
                    )
                }
                // The weighted spacer pushes the wishlist button to the right end whether or not
                // tags are shown.
                Spacer(Modifier.weight(1.0f))
                if (options.isAddToWishlistEnabled) {
                    WishlistButton.wishlistButton(
                        null,
                        state,
                        inWishlist,
                        0,
                        theme,
                        onAddToWishlistClicked,
                        currentComposer,
                        0,
                        9
                    )
                }
            }
            ProductCellDetails(
                modifier = Modifier.fillMaxWidth().padding(end = 4.dp),
                state = state,
                theme = theme,
                options = options,
                onQuantityUpdated = onQuantityUpdated,
                onNumberPickerClicked = onNumberPickerClicked
            )
            ProductCellButtons(
                modifier = Modifier.fillMaxWidth()
                    .align(Alignment.End)
                    .padding(end = 8.dp),
                state = state,
                theme = theme,
                options = options,
                onSubscribeToRestockNotification = onSubscribeToRestockNotification,
                onAddToBasketClicked = onAddToBasketClicked
            )
        }
    }
}

/**
 * Stacks the name, an optional variation name, a separator, an optional note and a price row with
 * an optional quantity picker. Each themed label gets a copy of its style with start and end
 * padding set to 0. Horizontal inset then comes only from this column's modifier, while the
 * theme's vertical padding is kept.
 */
@Composable
fun ProductCellDetails(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (product: ProductState) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // Product name, sent with the subtitle style when the theme has one, else with a null
        // style.
        NotificationIntentFactory.label(
            null,
            null,
            2,
            2,
            state.productName,
            theme?.subtitle?.let { subtitle ->
                subtitle.copy(
                    padding = subtitle.padding.copy(start = 0, end = 0)
                )
            },
            null,
            null,
            null,
            null,
            false,
            0,
            null,
            currentComposer,
            3456,
            6,
            31683
        )
        val quantityState = state.basketQuantity
        // This when has one branch, so a basketQuantity that is not Known draws no variation line,
        // and Known still needs isVariationNameVisible.
        when {
            quantityState is ProductQuantityState.Known -> {
                if (options.isVariationNameVisible) {
                    // The variation style borrows the subtitle's padding with zero start and end.
                    // If the theme has no subtitle, the variation's own padding is used untouched,
                    // horizontal part included.
                    NotificationIntentFactory.label(
                        null,
                        null,
                        2,
                        2,
                        quantityState.variationName,
                        theme?.variation?.let { variation ->
                            variation.copy(
                                padding = theme?.subtitle?.padding?.copy(start = 0, end = 0)
                                    ?: variation.padding
                            )
                        },
                        null,
                        null,
                        null,
                        null,
                        false,
                        0,
                        null,
                        currentComposer,
                        3456,
                        6,
                        31683
                    )
                }
            }
        }

        // theme?.separator may be null and is passed on as is.
        Separators.separator(
            null,
            theme?.separator,
            currentComposer,
            0,
            1
        )

        // A null note adds no line.
        state.note?.let { note ->
            NotificationIntentFactory.label(
                null,
                null,
                2,
                1,
                note,
                theme?.attributeDescription?.let { attributeDescription ->
                    attributeDescription.copy(
                        padding = attributeDescription.padding.copy(start = 0, end = 0)
                    )
                },
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                currentComposer,
                3456,
                6,
                31683
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A price style is derived only when a theme exists, from both the theme and the
            // current price state.
            NotificationIntentFactory.label(
                null,
                null,
                2,
                1,
                PriceLabelsKt.formatPrice(state.currentPrice),
                theme?.let { tm -> PriceLabelsKt.priceTheme(tm, state.currentPrice) }?.let { priceTheme ->
                    priceTheme.copy(
                        padding = priceTheme.padding.copy(start = 0, end = 0)
                    )
                },
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                currentComposer,
                3456,
                6,
                31683
            )

            // The cast below relies on hasOriginalPrice being true only for a
            // PriceState.OriginalPrice; any other subtype would throw ClassCastException here.
            if (PriceLabelsKt.hasOriginalPrice(state.currentPrice)) {
                val originalPrice = state.currentPrice as PriceState.OriginalPrice
                // Strikethrough is forced onto the original-price style whatever the theme says,
                // but only through that copy, so with no originalPrice theme no decoration is set
                // here.
                NotificationIntentFactory.label(
                    null,
                    null,
                    2,
                    1,
                    PriceLabelsKt.formatOriginalPrice(originalPrice.discountState),
                    theme?.originalPrice?.let { originalPriceTheme ->
                        originalPriceTheme.copy(
                            textStyle = originalPriceTheme.textStyle.copy(
                                textDecoration = VennTextDecoration.Strikethrough,
                            ),
                            padding = originalPriceTheme.padding.copy(start = 0, end = 0)
                        )
                    },
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    null,
                    currentComposer,
                    3456,
                    6,
                    31683
                )
            }

            // Pushes the quantity picker to the row's end, after the price labels.
            Spacer(Modifier.weight(1.0f))

            // Uses the same Known check as the variation name, here combined with
            // isQuantityPickerEnabled; the picker receives both quantity callbacks.
            if (state.basketQuantity is ProductQuantityState.Known && options.isQuantityPickerEnabled) {
                ProductQuantityPickerKt.quantityPicker(
                    null,
                    state,
                    theme,
                    onQuantityUpdated,
                    onNumberPickerClicked,
                    currentComposer,
                    0
                )
            }
        }
    }
}
