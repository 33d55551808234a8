/*
 * Renders the sticky call-to-action bar of a product page from a PdpState: an optional quantity
 * stepper, a buy-now label, share and wishlist icons, and an add-to-bag button whose text depends
 * on stock, preview, bundle and variation state. The themed pieces appear only when their theme or
 * flag in stickyCTAState is set. The wishlist icon depends on addToWishlistEnabled, and the
 * add-to-bag column is always drawn. The composable keeps no state of its own: every click goes to
 * a caller lambda, and the new quantity or wishlist status comes back through pdpState on the next
 * recomposition.
 */
package app.productpage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorravex.model.config.OverrideStringKey
import com.dorravex.model.theme.base.Padding
import com.dorravex.android.R
import modifiers.noRippleClickable
import app.ui.label.ThemedLabel as Label
import locals.LocalVennConfig as LocalAppConfig
import locals.LocalInfoConfig
import modifiers.thenIf
import util.applyBackground
import util.applyBorder
import app.support2.ColorUtils2

@Composable
fun ProductCtaRow(
    modifier: Modifier,
    pdpState: PdpState,
    onBuyNowClicked: () -> Unit,
    onAddToBagClicked: (String) -> Unit,
    onAddToWishlistClicked: (String) -> Unit,
    onCtaQuantityMinusClicked: () -> Unit,
    onCtaQuantityPlusClicked: () -> Unit,
    onShareUrlClicked: (String) -> Unit,
    onProductBundleClicked: () -> Unit,
) {
    // stickyCTAState may be null; then every themed element is skipped and only the add-to-bag
    // column is drawn, with a null theme and the default text.
    val stickyCTA = pdpState.stickyCTAState
    val userPageInputData = pdpState.userPageInputData
    val pageData = pdpState.data

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        Spacer(modifier = Modifier.height(height = 4.dp))
        // IntrinsicSize.Max gives the row a finite height equal to its tallest child, so children
        // using fillMaxHeight, such as the quantity value, stretch to that height instead of an
        // unbounded one.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The minus and plus labels only report clicks; the number shown changes only when the
            // caller updates userPageInputData.ctaQuantity.
            stickyCTA?.quantityPickerTheme?.let { theme ->
                val quantityModifier = Modifier.applyBorder(theme.backgroundColor, theme.borderStyle)
                Row(
                    modifier = quantityModifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Label(
                        modifier = Modifier,
                        text = "-",
                        theme = theme.minus,
                        onClick = { onCtaQuantityMinusClicked() },
                    )
                    // The quantity value reuses the minus label's padding so the three labels line
                    // up, or Padding.empty when the minus theme has none; a null quantity theme
                    // passes null.
                    Label(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(width = 48.dp),
                        text = userPageInputData.ctaQuantity.toString(),
                        theme = theme.quantity?.copy(padding = theme.minus?.padding ?: Padding.empty),
                    )
                    Label(
                        modifier = Modifier,
                        text = "+",
                        theme = theme.plus,
                        onClick = { onCtaQuantityPlusClicked() },
                    )
                }
                Spacer(modifier = Modifier.width(width = 4.dp))
            }
            stickyCTA?.buyNowTheme?.let { theme ->
                // The button takes no clicks while disabled.
                val isDisabled = stickyCTA?.addToBagTheme == null
                // A weight of 1 makes buy-now take the width left over after the unweighted
                // siblings are measured.
                Label(
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    text = stringResource(id = R.string.buyNow),
                    theme = theme,
                    onClick = if (isDisabled) null else ({ onBuyNowClicked() }),
                )
                // The 16dp gap appears only when an add-to-bag theme is present.
                if (stickyCTA?.addToBagTheme != null) {
                    Spacer(modifier = Modifier.width(width = 16.dp))
                }
            }
            stickyCTA?.shareTheme?.let { shareTheme ->
                Icon(
                    painter = painterResource(id = R.drawable.share),
                    modifier = Modifier
                        .noRippleClickable {
                            // Sharing does nothing while productState is null; otherwise the
                            // product URL goes to the caller.
                            pdpState.data.productState?.let {
                                onShareUrlClicked(it.productUrl)
                            }
                        }
                        .applyBorder(shareTheme.backgroundColor, shareTheme.borderStyle)
                        .padding(all = 8.dp),
                    contentDescription = null,
                    tint = Color(
                        ColorUtils2.parseColorOrDefault(
                            ColorUtils2.parseColorOrDefault(Color.Black.toArgb(), "#FFFFFF"),
                            shareTheme.textStyle.textColor,
                        ),
                    ),
                )
            }
            val wishlistTheme = stickyCTA?.wishlistTheme
            // Visibility depends on the flag, not on wishlistTheme, so the icon can appear with no
            // border or background and an unspecified tint.
            if (stickyCTA?.addToWishlistEnabled == true) {
                // The filled heart shows only when isInWishlist is true; a null productState shows
                // the unselected heart.
                Icon(
                    painter = painterResource(id = if (pageData.productState?.isInWishlist == true) R.drawable.heart else R.drawable.unselected_heart),
                    modifier = Modifier
                        .noRippleClickable(
                            onClick = {
                                pdpState.data.productState?.let {
                                    // Only the product id is passed; toggling the wishlist is up
                                    // to the caller.
                                    onAddToWishlistClicked(
                                        it.id,
                                    )
                                }
                            },
                        )
                        .applyBorder(
                            wishlistTheme
                                ?.backgroundColor,
                            wishlistTheme?.borderStyle,
                        )
                        .padding(all = 8.dp),
                    contentDescription = null,
                    tint = wishlistTheme?.textStyle?.textColor?.run { Color(ColorUtils2.parseColorOrDefault(Color.Black.toArgb(), this)) } ?: Color.Unspecified,
                )
            }
            // The whole column is the add-to-bag button and stays clickable whatever text it
            // shows: bundle products go to onProductBundleClicked, and anything else calls
            // onAddToBagClicked with an empty string.
            Column(
                modifier = Modifier
                    .noRippleClickable(
                        onClick = {
                            if (pdpState.data.productState?.hasBundleProducts == true) {
                                onProductBundleClicked()
                            } else {
                                onAddToBagClicked.invoke("")
                            }
                        },
                    )
                    .thenIf(stickyCTA?.addToBagTheme?.borderStyle != null, null) {
                        applyBorder(null, stickyCTA?.addToBagTheme?.borderStyle)
                    }
                    .applyBackground(stickyCTA?.addToBagTheme?.backgroundColor, RectangleShape),
            ) {
                // LocalAppConfig is an import alias of LocalVennConfig.
                val basketTitle = LocalAppConfig.current.infoConfig.basketTitle
                // The default label names the basket as configured for the store
                val defaultText = stringResource(id = R.string.cart).replace("cart", basketTitle ?: "cart")
                val productState = pageData.productState
                // The first matching branch wins. For example, an out-of-stock preview product
                // that also has bundles shows the notify-me text, not the bundle text.
                val text = when {
                    // An out-of-stock product shows notify-me while in preview and sold-out
                    // otherwise.
                    productState?.isOutOfStock == true -> if (productState.isPreview) {
                        stickyCTA?.notifyMeTheme?.text
                            ?: stringResource(id = R.string.notify_me)
                    } else {
                        // A store override string for sold-out takes precedence over the bundled
                        // resource.
                        ColorUtils2.getOverrideString(LocalInfoConfig.current, OverrideStringKey.soldOut)
                            ?: stringResource(id = R.string.sold_out_cta)
                    }
                    productState?.hasBundleProducts == true -> stringResource(id = R.string.bundle_cta)
                    productState?.isPreview == true -> stickyCTA?.comingSoonTheme?.text ?: defaultText
                    // With no variation selected, the sold-out text shows when the option count
                    // equals the number of selected option selectors. For example, 2 options with
                    // 2 selections but no matching variation gives sold-out.
                    userPageInputData.selectedVariation == null -> if (productState?.options?.size == userPageInputData.selectedOptionsSelector.size) {
                        stringResource(id = R.string.sold_out_cta)
                    } else if (productState?.isOutOfStock == false) {
                        // In stock but with options still unpicked, the text prompts for a
                        // selection, preferring the store override.
                        ColorUtils2.getOverrideString(LocalInfoConfig.current, OverrideStringKey.selectOption)
                            ?: stringResource(id = R.string.selectOptions)
                    } else if (productState?.isOutOfStock == false) {
                        ColorUtils2.getOverrideString(LocalInfoConfig.current, OverrideStringKey.soldOut)
                            ?: stringResource(id = R.string.sold_out_cta)
                    } else {
                        // This branch is reached when productState is null or its isOutOfStock
                        // flag is null.
                        stickyCTA?.addToBagTheme?.text ?: defaultText
                    }
                    // A selected variation that is out of stock shows notify-me, even while the
                    // product as a whole is in stock.
                    userPageInputData.selectedVariation?.isInStock == false -> stickyCTA?.notifyMeTheme?.text
                        ?: stringResource(id = R.string.notify_me)
                    else -> stickyCTA?.addToBagTheme?.text ?: defaultText
                }
                // The label has no onClick of its own; clicks are handled by the enclosing column.
                Label(
                    modifier = Modifier.fillMaxWidth(),
                    text = text,
                    theme = stickyCTA?.addToBagTheme,
                )
            }
        }
        Spacer(modifier = Modifier.height(height = 8.dp))
    }
}
