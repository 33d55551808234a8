/*
 * Renders product content from a composable lambda object; the constructor used fixes the mode,
 * and invoke branches on it. In mode 0 it builds a click callback for each product from that
 * product, the shared state and the handler, remembers it in the composer, and attaches it to a
 * themed image. Mode 1 hands all fields to ExpandingProductList.
 */
@file:Suppress("UNCHECKED_CAST")

package app.loyalty.tiers

import app.brands.ActionCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VExpandingProductList
import expandinglist.ExpandingProductList
import app.image2.ThemedImage
import app.core.ClickModifiers
import spacing.padding

/**
 * Content of an expanding product list.
 * Mode 0 draws one clickable image per product inside a flow row;
 * mode 1 draws the expanding list inside a padded box.
 */
class ExpandingProductContent : Function3<Any, Composer, Int, Unit> {
    @JvmField
    val mode: Int

    @JvmField
    val productList: VExpandingProductList

    @JvmField
    val products: List<ProductState>?

    @JvmField
    val productState: ProductState

    @JvmField
    val onProductClick: (ProductState) -> Unit

    /**
     * The list argument comes first, which selects mode 1.
     */
    constructor(
        productList: VExpandingProductList,
        products: List<ProductState>?,
        productState: ProductState,
        onProductClick: (ProductState) -> Unit,
    ) {
        this.mode = 1
        this.productList = productList
        this.products = products
        this.productState = productState
        this.onProductClick = onProductClick
    }

    /**
     * The products argument comes first, which selects mode 0; both constructors set every field.
     */
    constructor(
        products: List<ProductState>?,
        productState: ProductState,
        onProductClick: (ProductState) -> Unit,
        productList: VExpandingProductList,
    ) {
        this.mode = 0
        this.products = products
        this.productState = productState
        this.onProductClick = onProductClick
        this.productList = productList
    }

    override fun invoke(
        scope: Any,
        composer: Composer,
        changed: Int,
    ) {
        // Any mode other than 0 takes the else branch.
        when (mode) {
            0 -> {
                // Emission is skipped only when the masked flags equal 16 and the composer reports
                // skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null product list emits nothing.
                    products?.forEach { state ->
                        composer.startReplaceGroup(-1746271574)
                        // Non-short-circuit or makes every changed() call run, so the composer
                        // reads each slot on every pass.
                        val invalid = composer.changed(state) or
                            composer.changed(productState) or
                            composer.changedInstance(onProductClick)
                        var onClick = composer.rememberedValue()
                        // On first composition the slot holds Composer.Empty, so the callback is
                        // created then as well.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ActionCallback(state, productState, onProductClick, 16)
                            composer.updateRememberedValue(onClick)
                        }
                        // This unchecked cast is the one that the file-level suppression covers.
                        val clickCallback = onClick as () -> Unit
                        composer.endReplaceGroup()
                        val clickable = ClickModifiers.withAction(Modifier, clickCallback)
                        val imageUrl = state.imageUrl
                        // Every image takes its theme from the list's product rather than from the
                        // item, and a null product gives a null theme.
                        val product = productList.product
                        composer.call { ThemedImage(modifier = clickable, url = imageUrl, imageTheme = product?.image) }
                    }
                }
            }
            else -> {
                // In this mode the padding comes from the list model.
                val padded = Modifier.padding(productList.contentPadding)
                composer.call {
                    Box(padded, Alignment.TopStart, false) {
                        ExpandingProductList(productList, products, productState, onProductClick)
                    }
                }
            }
        }
    }
}
