/*
 * Draws a sticky call-to-action bar for the product page from the theme's smartStickyCta settings.
 * The bar shows optional icons (quantity picker, wishlist, share) and then a main button.
 * SmartStickyCta reads styling from LocalThemeConfig, the product and the user's selection from
 * pdpState, and a loading flag from the view model. findCtaState picks the main button's rule.
 * Each click is handed to a caller-supplied callback, and the bar keeps no state of its own apart
 * from the loading flag.
 */
package app.productpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import util.applyBackground
import util.applyBorder
import modifiers.noRippleClickable
import app.image2.ThemedImage
import modifiers.conditional
import app.ui.content.ThemedTextRow
import spacing.padding
import locals.LocalThemeConfig
import com.dorravex.model.shared.UserPageInputData
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.CtaIconLayout
import com.dorravex.model.theme.plp.CtaSource
import com.dorravex.model.theme.plp.CtaState
import com.dorravex.model.theme.plp.CtaType
import modifiers.thenIf

@Composable
internal fun SmartStickyCta(
    modifier: Modifier,
    pdpState: PdpState,
    onOpenButtonLinkerClicked: (ctaState: CtaState?) -> Unit,
    onAddToWishlistClicked: (selectedProductState: ProductState?) -> Unit,
    onCtaQuantityMinusClicked: () -> Unit,
    onCtaQuantityPlusClicked: () -> Unit,
    onShareUrlClicked: (String) -> Unit,
    viewModel: ProductPageViewModel = viewModel(),
) {
    // Local copy of the view model's isLoading, kept so that only the main button reacts to
    // loading changes.
    var isLoading by remember { mutableStateOf(false) }

    // With the key Unit, collection starts once when this composable enters composition and is
    // cancelled when it leaves. Because it runs before the theme check below, it also runs when
    // the bar is not drawn.
    LaunchedEffect(Unit) {
        viewModel.uiState.collect { isLoading = it.isLoading }
    }

    val themeConfig = LocalThemeConfig.current
    // With no smartStickyCta theme, the composable returns here and nothing is drawn.
    val smartStickyCta = themeConfig.productPageTheme?.smartStickyCta ?: return
    val visibleCta = pdpState.data.productState
    val userPageInputData = pdpState.userPageInputData
    // This is null when ctaMap is null or no rule matches. The main button then shows empty text,
    // and its click passes null on.
    val ctaState = findCtaState(smartStickyCta.ctaMap, visibleCta, userPageInputData)

    Row(
        modifier = modifier
            .applyBackground(smartStickyCta.backgroundColor, RectangleShape)
            .fillMaxWidth()
            .padding(smartStickyCta.margin)
            .thenIf(smartStickyCta.height != null, null) {
                // A fixed bar height in dp comes from the theme. The `?: this` fallback leaves the
                // modifier unchanged.
                smartStickyCta.height?.let { height(it.dp) } ?: this
            },
        horizontalArrangement = Arrangement.spacedBy((smartStickyCta.buttonPadding ?: 0f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icons are drawn in the order the theme lists them, and a type listed twice is drawn
        // twice. A null layout leaves only the main button.
        smartStickyCta.ctaIcon?.layout?.forEach { layoutType ->
            when (layoutType) {
                // Minus, count and plus only forward clicks. The shown count is
                // userPageInputData.ctaQuantity, so it changes only when the caller supplies a new
                // pdpState.
                CtaIconLayout.QuantityPicker -> Row(
                    modifier = Modifier
                        .thenIf(smartStickyCta.buttonMaxHeight != null, null) {
                            smartStickyCta.buttonMaxHeight?.let { heightIn(max = it.dp) } ?: this
                        }
                        .applyBorder(
                            smartStickyCta.ctaIcon?.quantityPickerDetails?.quantityPickerTheme?.backgroundColor,
                            smartStickyCta.ctaIcon?.quantityPickerDetails?.quantityPickerTheme?.borderStyle,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ThemedTextRow(
                        modifier = Modifier,
                        text = "-",
                        theme = smartStickyCta.ctaIcon?.quantityPickerDetails?.quantityPickerTheme?.minus,
                        onClick = { onCtaQuantityMinusClicked() },
                    )

                    // The quantity label takes the padding of the minus label.
                    ThemedTextRow(
                        modifier = Modifier.width(48.dp),
                        text = userPageInputData.ctaQuantity.toString(),
                        theme = smartStickyCta.ctaIcon?.quantityPickerDetails?.quantityPickerTheme?.quantity?.copy(
                            padding = smartStickyCta.ctaIcon?.quantityPickerDetails?.quantityPickerTheme?.minus?.padding
                                ?: Padding.empty,
                        ),
                    )

                    ThemedTextRow(
                        modifier = Modifier,
                        text = "+",
                        theme = smartStickyCta.ctaIcon?.quantityPickerDetails?.quantityPickerTheme?.plus,
                        onClick = { onCtaQuantityPlusClicked() },
                    )
                }

                CtaIconLayout.Wishlist -> {
                    // A null productState counts as not being in the wishlist.
                    val isInWishlist = pdpState.data.productState?.isInWishlist == true
                    // The wishlist flag is passed in, so the details used for border, weight and
                    // image are chosen with it.
                    val wishListDetails = smartStickyCta.ctaIcon?.getWishlistActualDetails(
                        isInWishlist,
                    )

                    ThemedImage(
                        modifier = Modifier
                            .applyBorder(
                                wishListDetails?.theme?.backgroundColor,
                                wishListDetails?.theme?.borderStyle,
                            )
                            .thenIf(wishListDetails?.weight != null, null) {
                                // RowScope weight lets the icon share the row's leftover width
                                // with the other weighted children in proportion to their weights.
                                wishListDetails?.weight?.let { weight(it) } ?: this
                            }
                            .conditional(smartStickyCta.buttonMaxHeight != null, null) {
                                smartStickyCta.buttonMaxHeight?.let { heightIn(max = it.dp) } ?: this
                            }
                            .noRippleClickable { onAddToWishlistClicked(pdpState.data.productState) },
                        url = wishListDetails?.theme?.image?.url,
                        imageTheme = wishListDetails?.theme?.image,
                    )
                }

                // The share icon shares the current product's address.
                CtaIconLayout.Share -> ThemedImage(
                    modifier = Modifier
                        .applyBorder(
                            smartStickyCta.ctaIcon?.shareDetails?.theme?.backgroundColor,
                            smartStickyCta.ctaIcon?.shareDetails?.theme?.borderStyle,
                        )
                        .thenIf(smartStickyCta.ctaIcon?.shareDetails?.weight != null, null) {
                            // Share uses its own weight from shareDetails. Its click does nothing
                            // when productState is null, because there is then no productUrl to
                            // pass.
                            smartStickyCta.ctaIcon?.shareDetails?.weight?.let { weight(it) } ?: this
                        }
                        .conditional(smartStickyCta.buttonMaxHeight != null, null) {
                            smartStickyCta.buttonMaxHeight?.let { heightIn(max = it.dp) } ?: this
                        }
                        .noRippleClickable { pdpState.data.productState?.let { onShareUrlClicked(it.productUrl) } },
                    url = smartStickyCta.ctaIcon?.shareDetails?.theme?.image?.url,
                    imageTheme = smartStickyCta.ctaIcon?.shareDetails?.theme?.image,
                )
            }
        }

        // The main button. Its text and theme come from the matched CtaState, and it shows the
        // view model's loading flag.
        ThemedTextRow(
            modifier = Modifier
                .thenIf(smartStickyCta.buttonWeight != null, null) {
                    smartStickyCta.buttonWeight?.let { weight(it) } ?: this
                }
                .conditional(smartStickyCta.buttonMaxHeight != null, null) {
                    smartStickyCta.buttonMaxHeight?.let { heightIn(max = it.dp) } ?: this
                },
            text = ctaState?.theme?.text ?: "",
            theme = ctaState?.theme,
            onClick = { onOpenButtonLinkerClicked(ctaState) },
            isLoading = isLoading,
        )
    }
}

// Returns the first CTA whose condition holds for the product and the user's current selection.
private fun findCtaState(
    ctaMap: Iterable<CtaState>?,
    productState: ProductState?,
    userPageInputData: UserPageInputData,
): CtaState? = ctaMap?.firstOrNull { ctaState ->
    when (ctaState.source) {
        // The ctaMap order sets priority, because firstOrNull stops at the first match. A rule
        // with no source never matches.
        null -> false

        // This is false when the rule has no tag or there is no product.
        CtaSource.Tag -> ctaState.tag?.let { productState?.findTagInProduct(it) } ?: false

        CtaSource.Metafield -> {
            val metafield = ctaState.metafield
            // This matches when the product has any non-null value for the metafield key.
            metafield != null && productState?.getValueByMetaFieldKey(metafield) != null
        }

        CtaSource.VariantMetafield -> {
            val metafield = ctaState.metafield
            // Only the selected variation is checked. With no variation selected, this rule is
            // false.
            metafield != null && userPageInputData.selectedVariation?.getMetafieldValue(metafield) != null
        }

        // A Default rule with a null type never matches.
        CtaSource.Default -> when (ctaState.type) {
            null -> false

            // PreOrder and ComingSoon use the same isPreview check, so whichever is earlier in
            // ctaMap wins.
            CtaType.PreOrder -> productState?.isPreview == true

            // When a variation is selected, its sale flag decides, and the product-level flag is
            // ignored.
            CtaType.Sale -> if (userPageInputData.selectedVariation != null) {
                userPageInputData.selectedVariation?.isOnSale == true
            } else {
                productState?.isOnSale == true
            }

            CtaType.ComingSoon -> productState?.isPreview == true

            // The product must not be restockable. Without a variation, every option must have a
            // selection. For example, a product with 2 options and 2 selected options matches,
            // even though no variation was resolved. With a variation, it matches when that
            // variation is not in stock.
            CtaType.SoldOut -> productState != null && !productState.isRestockable &&
                if (userPageInputData.selectedVariation == null) {
                    productState.options.size == userPageInputData.selectedOptionsSelector.size
                } else {
                    userPageInputData.selectedVariation?.isInStock == false
                }

            // This is like SoldOut but without the restockable check. For a non-restockable item,
            // whichever of the two comes first in ctaMap wins.
            CtaType.OutOfStock -> if (userPageInputData.selectedVariation == null) {
                productState?.getAllProductIsOutOfStock() == true
            } else {
                userPageInputData.selectedVariation?.isInStock == false
            }

            // These always match, so any rule placed after either of them in ctaMap is never
            // reached.
            CtaType.Checkout, CtaType.AddToBasket -> true

            // This matches only when productState reports bundle products. A null product does not
            // match.
            CtaType.Bundle -> productState?.hasBundleProducts == true
        }
    }
}
