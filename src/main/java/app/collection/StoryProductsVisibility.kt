package app.collection

import H.F_2
import H0.J_2
import L.t0_2
import X0.L_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.story.StoryTheme
import config.AppVennConfig
import config.VennConfig
import loading.LoadingIndicator
import n0.S_2
import n0.W_2
import n0.Z_2
import n0.l0_2
import productcell.ProductCellOptionsFactory
import productgrid.ProductGrids
import app.theme.mapping.Router

/**
 * Composable lambda for the story's product area: a loading box while the product list is empty,
 * otherwise a horizontally scrolling product grid. Both branches hang the same pointer handler off
 * the visibility state.
 */
class StoryProductsVisibility(
    val products: List<ProductState>,
    val theme: StoryTheme,
    val visibilityState: Z_2<*>,
    val modifier: Modifier,
    val host: VennConfig,
    val storyHost: StoryFragment,
    val onProductClick: Function1<ProductState, Unit>,
    val onLinkClick: Function1<LinkConfig, Unit>,
    val onProductViewed: Function1<ProductState, Unit>,
    val onQuantityChange: Function2<ProductState, Int, Unit>,
    val onOptionSelected: Function1<Pair<String, String>, Unit>,
    val onDismiss: Function1<Boolean, Unit>,
    val pointerScope: W_2
) : Function3<F_2, Composer, Int, Unit> {

    override fun invoke(scope: F_2, composer: Composer, changed: Int) {
        val empty = this.products.isEmpty()
        val emptyValue: S_2 = Composer.Empty
        val shape: J_2 = H0.K_2.a
        val modifierCompanion = A0.q_2.a
        // Emptiness is the only switch, so an empty list shows the loading indicator indefinitely
        // rather than an empty grid.
        if (empty) {
            // No products: a box with a centred loading indicator
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-208465907)
            // Fixed 300-unit-tall box at full width, painted with the story background and the
            // shared shape.
            val modifier = L6.l.n(
                androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.d_2.i(modifierCompanion, 0.0f, 300.0f, 1),
                    1.0f
                ),
                this.theme.backgroundColor,
                shape
            )
            composerImpl.startReplaceGroup(-1633490746)
            val stateChanged = composerImpl.changed(this.visibilityState)
            var remembered = composerImpl.rememberedValue()
            // The handler is rebuilt only when the visibility state instance changes or nothing
            // has been remembered yet; otherwise the one from the last composition is reused.
            if (stateChanged || remembered === emptyValue) {
                // Mode 0 selects the loading-box behaviour of the handler; the grid branch passes
                // 1.
                remembered = StoryPointerInputHandler(this.pointerScope, this.visibilityState, 0)
                composerImpl.updateRememberedValue(remembered)
            }
            val handler = remembered as PointerInputEventHandler
            // Closes the remember group opened just above; each Y must be matched by one p(false)
            // or the composer's group stack is corrupted.
            composerImpl.endReplaceGroup()
            val modifier1 = T0.B_2.a(modifier, Unit, handler)
            val measurePolicy: L_2 = P.r_2.d(A0.d_2.a, false)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap: l0_2 = composerImpl.currentCompositionLocalMap
            val modifier2 = A0.a_2.c(composerImpl, modifier1)
            val nodeConstructor = Z0.j_2.b
            // Starts the layout node: a fresh node is created while inserting, otherwise the
            // existing one is reused, then measure policy, locals, key hash and modifier are
            // written into it.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            n0.b_2.A(composerImpl, measurePolicy, Z0.j_2.f)
            n0.b_2.A(composerImpl, localMap, Z0.j_2.e)
            val setCompositeKeyHash = Z0.j_2.g
            // The key hash is rewritten only on insert or when it differs from the stored one, to
            // avoid redundant updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                A2.a_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            n0.b_2.A(composerImpl, modifier2, Z0.j_2.d)
            LoadingIndicator.indicator(
                androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, A0.d_2.e),
                null,
                composerImpl,
                0,
                2
            )
            // Ends the node and then the branch group opened at -208465907.
            composerImpl.endNode()
            composerImpl.endReplaceGroup()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(-206867361)
            // Grid container: the caller's modifier, full width, 350 tall, story background, then
            // 8 units of vertical padding.
            val modifier = androidx.compose.foundation.layout.a_2.n(
                L6.l.n(
                    androidx.compose.foundation.layout.d_2.g(
                        androidx.compose.foundation.layout.d_2.e(this.modifier, 1.0f),
                        350.0f
                    ),
                    this.theme.backgroundColor,
                    shape
                ),
                0.0f,
                8.0f,
                1
            )
            composerImpl.startReplaceGroup(-1633490746)
            val stateChanged = composerImpl.changed(this.visibilityState)
            var remembered = composerImpl.rememberedValue()
            if (stateChanged || remembered === emptyValue) {
                remembered = StoryPointerInputHandler(this.pointerScope, this.visibilityState, 1)
                composerImpl.updateRememberedValue(remembered)
            }
            val handler = remembered as PointerInputEventHandler
            composerImpl.endReplaceGroup()
            val modifier1 = T0.B_2.a(modifier, Unit, handler)
            // Each product cell is limited to 180 units wide.
            val modifier2 = androidx.compose.foundation.layout.d_2.t(modifierCompanion, 180.0f)
            val orientation = ProductCardOrientation.VERTICAL
            val options: ProductCellOptions = ProductCellOptionsFactory.create(this.host, orientation)
            val scrollOrientation = t0_2.Horizontal
            // The cast assumes the host config is always an AppVennConfig; any other VennConfig
            // throws here.
            val styles = VennStyles.getStyle(
                (this.host as AppVennConfig).styles(),
                ScreenConfigurations.ProductGridCell
            )
            val router: Router = this.storyHost.router
            composerImpl.startReplaceGroup(5004770)
            val routerChanged = composerImpl.changedInstance(router)
            var rememberedAction = composerImpl.rememberedValue()
            // The product navigation callback is cached per router, so a new router instance gives
            // a new callback.
            if (routerChanged || rememberedAction === emptyValue) {
                val goToProduct: Function1<String, Unit> = router::goToProduct
                rememberedAction = goToProduct
                composerImpl.updateRememberedValue(rememberedAction)
            }
            @Suppress("UNCHECKED_CAST")
            val function = rememberedAction as Function1<String, Unit>
            composerImpl.endReplaceGroup()
            val content: v0.b_2 = StoryComposableSingletons.productContent
            ProductGrids.productGrid(
                modifier1,
                false,
                null,
                null,
                this.products,
                orientation,
                scrollOrientation,
                styles,
                null,
                options,
                false,
                modifier2,
                null,
                function,
                this.onProductClick,
                this.onLinkClick,
                this.onProductViewed,
                this.onQuantityChange,
                content,
                null,
                this.onOptionSelected,
                this.onDismiss,
                composerImpl,
                1772592,
                100663344,
                0,
                529668
            )
            // Closes the grid branch group opened at -206867361.
            composerImpl.endReplaceGroup()
        }
    }
}
