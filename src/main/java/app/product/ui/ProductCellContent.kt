/*
 * Bundles a product cell's inputs (variant, screen origin, product state, optional theme, options
 * and wishlist and basket callbacks) into an object callable with a BoxWithConstraintsScope, a
 * Composer and an Int, so it can be passed wherever such a three-argument function is expected.
 */
package app.product.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope as x_2
import androidx.compose.runtime.Composer
import app.booking.ui.ThemedSlotLambda
import app.venn.util.AppUtils
import app.compose.screens.ScreenContentLambda
import app.product.cell.CornerTagContent
import app.product.compose.ProductClickLambda
import app.product.ui2.renderImageSwipe
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import app.di.ConfigManager
import cornertag.CornerTagComposables
import resources.StringResources
import wishlist.WishlistButton

/**
 * Every property is a read-only val fixed at construction, and theme is the only nullable one;
 * both callbacks take a ProductState.
 */
class ProductCellContent(
    val variant: Int,
    val origin: ScreenOrigin,
    val state: ProductState,
    val theme: ProductCellTheme?,
    val options: ProductCellOptions,
    val onWishlistClick: (ProductState) -> Unit,
    val onAddToBasketClick: (ProductState) -> Unit
) : Function3<x_2, Composer, Int, Unit> {

    /**
     * The caller supplies the box scope and Composer; any product-specific data must come from the
     * constructor properties, because no parameter here carries it.
     */
    override fun invoke(
        boxScope: x_2,
        composer: Composer,
        integer: Int
    ) {
        val composer = composer
    }
}
