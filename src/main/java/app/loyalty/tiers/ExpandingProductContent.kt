// Box's node setup is written out against Compose's published layout internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.loyalty.tiers

import app.brands.ActionCallback
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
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
    /**
     * Set only by the constructors: the first one gives 1 (padded list box), the second gives 0
     * (image row).
     */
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
     * Parameter order is the only thing telling the two constructors apart; this one selects mode
     * 1.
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
     * This order selects mode 0.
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
        when (mode) {
            0 -> {
                // Skips only when bit 4 of changed is set, bit 0 is clear, and the composer allows
                // skipping.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null product list draws nothing. Each product gets its own replace group,
                    // so its remembered callback has its own slot.
                    products?.forEach { state ->
                        composer.startReplaceGroup(-1746271574)
                        // Uses the non-short-circuit or so all three changed calls run and record
                        // their values on every pass.
                        val invalid = composer.changed(state) or
                            composer.changed(productState) or
                            composer.changedInstance(onProductClick)
                        var onClick = composer.rememberedValue()
                        // Composer.Empty means nothing was stored yet, so the callback is built on
                        // first composition and otherwise reused.
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ActionCallback(state, productState, onProductClick, 16)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickCallback = onClick as () -> Unit
                        composer.endReplaceGroup()
                        val clickable = ClickModifiers.withAction(Modifier, clickCallback)
                        val imageUrl = state.imageUrl
                        val product = productList.product
                        ThemedImage(
                            clickable,
                            imageUrl,
                            null,
                            product?.image,
                            false,
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            4084,
                        )
                    }
                }
            }
            else -> {
                val padded = Modifier.padding(productList.contentPadding)
                // Box measuring with top-start alignment and without propagating min constraints.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(padded)
                val factory = ComposeUiNode.Constructor
                // Creates the layout node on insert and reuses the existing one on recomposition;
                // the setters below must run after this.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // Writes the key hash only on insert or when it differs from the remembered value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Emitted before endNode, so the list becomes the child of this box.
                ExpandingProductList(productList, products, productState, onProductClick, composer, 0)
                composer.endNode()
            }
        }
    }
}
