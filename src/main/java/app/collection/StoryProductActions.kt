/*
 * Routes one callback argument to a story action, chosen by `kind`, on the host `StoryFragment`. A
 * `ProductState` can be passed to the story view model as the selection, or its id can open the
 * quick-add or variation screen through the host router. A `LinkConfig` is passed with the host's
 * `buttonLinker` to `CommonHelpers.applyLinkConfig`. Kinds 4, 5 and 6 repeat kinds 0, 1 and 2, and
 * any kind above 6 takes the link path like kind 3.
 */
package app.collection

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig
import app.dordatec.support.CommonHelpers
import app.navigation.VennNavigator

class StoryProductActions(
    val host: StoryFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // `p1` is cast to the type each branch expects, so a kind paired with the wrong argument
        // type throws `ClassCastException` at the cast.
        when (kind) {
            0 -> {
                val state = p1 as ProductState
                this.host.storyViewModel.onProductSelected(state)
            }
            1 -> {
                val state = p1 as ProductState
                val router = this.host.router
                val id = state.id
                (router as VennNavigator).showQuickAdd(id)
            }
            2 -> {
                val state = p1 as ProductState
                val router = this.host.router
                val id = state.id
                (router as VennNavigator).showVariationSelector(id)
            }
            3 -> {
                // The nullable cast lets a null link config reach `applyLinkConfig` unchanged.
                // Only the host's linker is supplied here.
                val config = p1 as LinkConfig?
                CommonHelpers.applyLinkConfig(this.host.buttonLinker, config)
            }
            4 -> {
                val state = p1 as ProductState
                this.host.storyViewModel.onProductSelected(state)
            }
            5 -> {
                val state = p1 as ProductState
                val router = this.host.router
                val id = state.id
                (router as VennNavigator).showQuickAdd(id)
            }
            6 -> {
                val state = p1 as ProductState
                val router = this.host.router
                val id = state.id
                (router as VennNavigator).showVariationSelector(id)
            }
            else -> {
                val config = p1 as LinkConfig?
                CommonHelpers.applyLinkConfig(this.host.buttonLinker, config)
            }
        }
    }
}
