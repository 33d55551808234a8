/*
 * A click handler for product page buttons whose action is fixed at construction by the order of
 * the two constructor arguments. Kind 0 sends a BuyNow link with the current product to the
 * fragment's buttonLinker, and kind 1 opens the product detail screen. Both read pageState.value
 * at click time, so they act on the latest state.
 */
package app.productpage

import androidx.compose.runtime.State
import core.ProductAdditionalData
import app.navigation.VennNavigator
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import kotlin.Unit

internal class ButtonClickAction private constructor(
    private val kind: Int,
    private val pageState: State<PdpState>,
    private val owner: ProductFragment
) : () -> Unit {

    /**
     * Passing the owner first selects kind 0, buy now. Passing the state first, as in the
     * constructor below, selects kind 1.
     */
    constructor(owner: ProductFragment, pageState: State<PdpState>) : this(0, pageState, owner)

    constructor(pageState: State<PdpState>, owner: ProductFragment) : this(1, pageState, owner)

    override fun invoke() {
        when (kind) {
            0 -> {
                owner.buttonLinker.handleLink(
                    LinkConfig(LinkConfigType.BuyNow),
                    ProductAdditionalData(pageState.value.data.productState!!)
                )
            }

            else -> {
                // Nothing happens when productState or its id is null.
                pageState.value
                    .data
                    .productState
                    ?.id
                    ?.let {
                        (owner.navigator() as VennNavigator).showProductDetail(it)
                    }
            }
        }
    }
}
