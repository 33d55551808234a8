/*
 * Composes the text rows shown under a product cell's image: brand with an optional wishlist
 * button, product name, and variation name. Each row reads from ProductState and a nullable
 * ProductCellTheme. When the theme is null, each label receives a null theme.
 */
@file:JvmName("ProductCellRows")

package app.product.cell2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.ui.label.ThemedLabel as Text
import wishlist.WishlistButton

/**
 * Brand name row with an optional wishlist button at its end.
 */
@Composable
fun brandRow(
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    compact: Boolean,
    onAddToWishlistClicked: (ProductState) -> Unit,
) {
    Row {
        Text(
            maxLines = 2,
            minLines = 1,
            text = state.brandName,
            theme = theme?.title,
        )
        // The spacer's weight pushes the wishlist button to the row's end, top-aligned with the
        // brand text. The button is 28 when compact and 32 otherwise.
        if (options.isAddToWishlistEnabled) {
            Spacer(Modifier.weight(1f))
            WishlistButton(
                modifier = Modifier.align(Alignment.Top),
                state = state,
                size = if (compact) 28 else 32,
                theme = theme,
                onClick = onAddToWishlistClicked,
            )
        }
    }
}

/**
 * Product name row.
 */
@Composable
fun nameRow(
    state: ProductState,
    theme: ProductCellTheme?,
) {
    Row {
        val productName = state.productName
        val subtitle = theme?.subtitle
        // Only the horizontal padding of the subtitle theme is kept.
        val nameTheme =
            if (theme != null && subtitle != null) {
                // A missing padding side defaults to 0. For example, a subtitle padding with left
                // 4 and no right yields Padding(0, 0, 0, 4).
                val left = theme.subtitle?.padding?.left ?: 0
                val right = theme.subtitle?.padding?.right ?: 0
                subtitle.copy(padding = Padding(0, right, 0, left))
            } else {
                // With no cell theme or no subtitle theme, the name label gets a null theme.
                null
            }
        // minLines = 2 reserves two lines of height even for a one-word name.
        Text(
            maxLines = 2,
            minLines = 2,
            text = productName,
            theme = nameTheme,
        )
    }
}

/**
 * Variation name row, shown when the options allow it.
 */
@Composable
fun variationRow(
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
) {
    Row {
        // When the variation name is hidden, the Row is still composed, but empty.
        if (options.isVariationNameVisible) {
            // The variation label falls back to the subtitle theme when no variation theme is set.
            val variationTheme = theme?.variation ?: theme?.subtitle
            // The name is taken from a Known quantity first, then from a Wishlist quantity, and
            // otherwise is an empty string. A Known state whose variationName is null also falls
            // through to the run block; the Wishlist cast then fails, giving "".
            val variationName =
                (state.basketQuantity as? ProductQuantityState.Known)?.variationName
                    ?: run {
                        val wishlist = state.basketQuantity as? ProductQuantityState.Wishlist
                        if (wishlist != null) wishlist.variationName else ""
                    }
            Text(
                text = variationName,
                theme = variationTheme,
            )
        }
    }
}
