package app.synerix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import util.applyBorder
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.QuantityPickerTheme
import com.dorravex.model.theme.plp.super_cell.LabelDetails
import com.dorravex.model.theme.plp.super_cell.LabelSource
import com.dorravex.model.theme.plp.super_cell.SuperActionDetail
import com.dorravex.model.theme.plp.super_cell.SuperDetailsView
import com.dorravex.model.theme.product.ProductCardOrientation
import app.booking.ui.ProductActionLambda
import app.image2.ThemedImage
import app.ui.label.ThemedLabel as BaseText
import io.channel.com.bumptech.glide.l
import spacing.padding as applyPadding
import styling.applyStyling

/**
 * Renders the super details labels of a product card; nothing is shown when [hidePower] is set.
 */
@Composable
fun renderSuperDetails(
    state: ProductState,
    theme: SuperDetailsView?,
    hidePower: Boolean,
    orientation: ProductCardOrientation,
    onOpenButtonLinkerClicked: (String) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState?, Int) -> Unit
) {
    val modifier = Modifier

    // Returning before any layout means a hidden card emits no box, styling or labels at all.
    if (hidePower) return // Return early if power should be hidden

    Box(
        modifier = modifier.applyStyling(theme?.styling)
    ) {
        // Each layout row lays its labels out side by side, the rows one under another.
        Column {
            theme?.layout?.forEach { row ->
                Row(Modifier.applyStyling(row.styling)) {
                    row.row?.forEach { label ->
                        renderLabel(
                            state = state,
                            theme = label,
                            onOpenButtonLinkerClicked = onOpenButtonLinkerClicked,
                            onAddToWishlistClicked = onAddToWishlistClicked,
                            onAddToBasketClicked = onAddToBasketClicked,
                            onQuantityUpdated = onQuantityUpdated
                        )
                    }
                }
            }
        }
    }
}

/**
 * Chooses what a single label slot shows from its source; a null theme falls through to the text
 * branch.
 */
@Composable
fun RowScope.renderLabel(
    state: ProductState?,
    theme: LabelDetails?,
    onOpenButtonLinkerClicked: (String) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState?, Int) -> Unit,
) {
    when (theme?.source) {
        LabelSource.QuantityPicker ->
            renderQuantityPicker(state, theme.quantityPickerTheme, onQuantityUpdated)
        // With fill set to true this spacer shares leftover row width with the spacer between the
        // slots.
        LabelSource.HorizontalSpacer ->
            Spacer(modifier = Modifier.weight(1f, true))
        LabelSource.Action ->
            ActionButton(
                state,
                theme.actionDetail,
                onOpenButtonLinkerClicked,
                onAddToWishlistClicked,
                onAddToBasketClicked
            )
        LabelSource.RatingView ->
            l(theme.ratingViewLabel, state)
        else -> renderTextBasedOnSource(state, theme)
    }
}

@Composable
private fun renderTextBasedOnSource(state: ProductState?, theme: LabelDetails?) {
    // Without state there is no text, so the result depends only on showEmptyIfNoValue.
    val textToShow = state?.getLabelBySource(
        theme?.source,
        theme?.metafieldKeys,
        theme?.tagKeys,
        theme?.dynamicLabelKey
    )
    // A null theme or a null flag counts as true, so an empty text is still drawn.
    if (theme?.showEmptyIfNoValue != false) {
        // Discount text is wrapped in a string resource only when present; an empty value shows as
        // an empty string.
        BaseText(text = if (theme?.source == LabelSource.DiscountPercentage)
            if (textToShow.isNullOrEmpty()) "" else stringResource(2131953533, textToShow) else textToShow.orEmpty(), theme = theme?.theme)
    } else {
        // Here nothing is emitted when the value is null or empty.
        if (textToShow.isNullOrEmpty().not()) BaseText(text = if (theme?.source == LabelSource.DiscountPercentage)
            if (textToShow.isNullOrEmpty()) "" else stringResource(2131953533, textToShow) else textToShow, theme = theme?.theme)
    }
}

@Composable
fun renderQuantityPicker(
    state: ProductState?,
    theme: QuantityPickerTheme?,
    onQuantityUpdated: (ProductState?, Int) -> Unit
) {
    // The picker is shown only when the basket quantity is known; unknown or missing state renders
    // nothing.
    val knownQuantityState = state?.basketQuantity as? ProductQuantityState.Known ?: return
    // Without a picker theme nothing is drawn even when the quantity is known.
    theme?.let {
        Row(
            modifier = Modifier
                .applyBorder(
                    theme.backgroundColor,
                    theme.borderStyle
                )
                .applyPadding(theme.padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val modifier = Modifier
            // Minus sends quantity minus one without a lower bound, so from 0 the callback
            // receives -1.
            BaseText(
                modifier = modifier,
                text = theme.minus?.text ?: "-",
                theme = theme.minus,
                onClick = { onQuantityUpdated(state, knownQuantityState.quantity - 1) }
            )
            BaseText(
                modifier = modifier,
                text = "${knownQuantityState.quantity}",
                theme = theme.quantity
            )
            // Plus sends quantity plus one; any upper limit is left to the callback.
            BaseText(
                modifier = modifier,
                text = theme.plus?.text ?: "+",
                theme = theme.plus,
                onClick = { onQuantityUpdated(state, knownQuantityState.quantity + 1) }
            )
        }
    }
}

/**
 * A label slot's action: its icon, or else its label, runs the action's target
 * ([ProductActionLambda] kind 3: PLP links with the product, add to basket, any other link).
 */
@Composable
private fun ActionButton(
    state: ProductState?,
    detail: SuperActionDetail?,
    onOpenButtonLinkerClicked: (String) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) {
    val clickModifier = Modifier.clickable(
        onClick = ProductActionLambda(3, detail, state, onOpenButtonLinkerClicked, onAddToWishlistClicked, onAddToBasketClicked)
    )
    val icon = detail?.theme?.iconTheme
    val label = detail?.theme?.labelTheme
    if (icon?.url != null) {
        ThemedImage(modifier = clickModifier, url = icon.url, imageTheme = icon)
    } else if (label != null) {
        BaseText(modifier = clickModifier, text = label.text ?: "", theme = label)
    }
}
