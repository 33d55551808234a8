/*
 * Provides the content of an `AnimatedVisibility` block for the story's product strip. An empty
 * product list shows a box with a centred loading indicator. Otherwise a horizontally scrolling
 * row of vertical product cards is drawn through `ProductList`. Both branches attach a remembered
 * `StoryPointerInputHandler` that shares `pointerScope` and `visibilityState`. The list branch
 * also remembers a product-detail action bound to the host router. Every `startReplaceGroup` is
 * closed by a matching `endReplaceGroup` in the same branch, so the loading and list layouts keep
 * separate remembered slots when the list fills or empties.
 */
package app.collection

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.compose.call
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.story.StoryTheme
import config.VennConfig
import loading.LoadingIndicator
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import util.AppUtils
import productcell.ProductCellOptionsFactory
import products.ProductList
import app.theme.mapping.Router

class StoryProductsVisibility(
    val products: List<ProductState>,
    val theme: StoryTheme,
    val visibilityState: MutableState<Boolean>,
    val modifier: Modifier,
    val host: VennConfig,
    val storyHost: StoryFragment,
    val onProductClick: Function1<ProductState, Unit>,
    val onLinkClick: Function1<LinkConfig, Unit>,
    val onProductViewed: Function1<ProductState, Unit>,
    val onQuantityChange: Function2<ProductState, Int, Unit>,
    val onOptionSelected: Function1<Pair<String, String>, Unit>,
    val onDismiss: Function1<Boolean, Unit>,
    val pointerScope: MutableFloatState
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The branch is chosen again on each recomposition. A list that goes from empty to filled
        // leaves the loading group and enters the list group.
        val empty = this.products.isEmpty()
        val emptyValue = Composer.Empty
        val shape = RectangleShape
        if (empty) {
            // No products: a box with a centred loading indicator
            val composerImpl = composer
            composerImpl.startReplaceGroup(-208465907)
            // A box at most 300 units tall at full width, painted with the story background and
            // the shared shape.
            val modifier = AppUtils.applyBackground(
                Modifier.heightIn(max = 300.dp).fillMaxWidth(1.0f),
                this.theme.backgroundColor,
                shape
            )
            composerImpl.startReplaceGroup(-1633490746)
            // `changed` reports whether `visibilityState` is a different object from the last
            // composition. `rememberedValue` returns `Composer.Empty` on the first pass, so either
            // case builds a new handler.
            val stateChanged = composerImpl.changed(this.visibilityState)
            var remembered = composerImpl.rememberedValue()
            if (stateChanged || remembered === emptyValue) {
                // Mode 0 is the handler variant used in the loading box. The list branch passes 1.
                remembered = StoryPointerInputHandler(this.pointerScope, this.visibilityState, 0)
                composerImpl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val handler = remembered as suspend PointerInputScope.() -> Unit
            // This closes the inner remember group before the pointer modifier is applied.
            composerImpl.endReplaceGroup()
            val modifier1 = modifier.pointerInput(Unit, handler)
            composerImpl.call {
                Box(modifier1, Alignment.TopStart, false) {
                    LoadingIndicator(Modifier.align(Alignment.Center), null)
                }
            }
            // Ends the branch group opened at -208465907.
            composerImpl.endReplaceGroup()
        } else {
            val composerImpl = composer
            composerImpl.startReplaceGroup(-206867361)
            // Only this branch applies the caller's `modifier`. The strip is 350dp tall, and the
            // 8dp vertical padding sits inside the background, so for example the cards get 350 -
            // 16 = 334dp of height.
            val modifier = AppUtils.applyBackground(
                this.modifier.fillMaxWidth(1.0f).height(350.dp),
                this.theme.backgroundColor,
                shape
            ).padding(vertical = 8.dp)
            composerImpl.startReplaceGroup(-1633490746)
            val stateChanged = composerImpl.changed(this.visibilityState)
            var remembered = composerImpl.rememberedValue()
            if (stateChanged || remembered === emptyValue) {
                // The same remember rule as the loading branch applies here, with handler mode 1.
                remembered = StoryPointerInputHandler(this.pointerScope, this.visibilityState, 1)
                composerImpl.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val handler = remembered as suspend PointerInputScope.() -> Unit
            composerImpl.endReplaceGroup()
            val modifier1 = modifier.pointerInput(Unit, handler)
            // This fixed width is handed to each card, so every card in the row is 180dp wide
            // however many products there are.
            val modifier2 = Modifier.width(180.dp)
            val orientation = ProductCardOrientation.VERTICAL
            // The cell options are derived from the host config for vertical cards, which match
            // the `orientation` passed to `ProductList`.
            val options: ProductCellOptions = ProductCellOptionsFactory.create(this.host, orientation)
            val scrollOrientation = Orientation.Horizontal
            // The grid cell style comes from the host config's info config.
            val styles = VennStyles.getStyle(
                this.host.getInfoConfig(),
                ScreenConfigurations.ProductGridCell
            )
            val router: Router = this.storyHost.router
            composerImpl.startReplaceGroup(5004770)
            // `changedInstance` compares by identity, so a new router object rebuilds the bound
            // reference. An unchanged router keeps the cached one.
            val routerChanged = composerImpl.changedInstance(router)
            var rememberedAction = composerImpl.rememberedValue()
            if (routerChanged || rememberedAction === emptyValue) {
                // The bound reference captures the current router, which is why it must be rebuilt
                // when the router changes. The card callback further down casts its argument to
                // `ProductState` and passes the id here.
                val goToProduct: Function1<String, Unit> = router::showProductDetail
                rememberedAction = goToProduct
                composerImpl.updateRememberedValue(rememberedAction)
            }
            @Suppress("UNCHECKED_CAST")
            val function = rememberedAction as Function1<String, Unit>
            composerImpl.endReplaceGroup()
            // The cards hand the product's state; the router opens it by id.
            composerImpl.call { ProductList(
                modifier1,
                false,
                ScreenOrigin.NONE,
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
                { product: Any? -> function((product as ProductState).id) },
                this.onProductClick as (Any?) -> Unit,
                this.onLinkClick as (Any?) -> Unit,
                this.onProductViewed as (Any?) -> Unit,
                this.onQuantityChange as (Any?, Any?) -> Unit,
                { LoadingIndicator(Modifier, null) },
                null,
                this.onOptionSelected as (Any?) -> Unit,
                this.onDismiss as (Any?) -> Unit,
            ) }
            // This closes the list branch's outer group, matching the `startReplaceGroup` call
            // above.
            composerImpl.endReplaceGroup()
        }
    }
}
