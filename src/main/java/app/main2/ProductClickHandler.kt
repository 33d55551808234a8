/*
 * Turns taps in OccasionsFragment into navigation: a product tap opens quick add, a details tap
 * opens the product detail page, and a link tap goes to the fragment's button linker.
 */
package app.main2

import app.dordatec.support.CommonHelpers
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig

class ProductClickHandler(
    private val owner: OccasionsFragment,
) : (ProductState) -> Unit {
    override fun invoke(product: ProductState) {
        owner.navigator.showQuickAdd(product.id)
    }
}

class ProductDetailsClickHandler(
    private val owner: OccasionsFragment,
) : (ProductState) -> Unit {
    override fun invoke(product: ProductState) {
        owner.navigator.showProductDetail(product.id)
    }
}

class LinkClickHandler(
    private val owner: OccasionsFragment,
) : (LinkConfig?) -> Unit {
    /**
     * A null config is passed on unchanged, so handleLink decides what happens.
     */
    override fun invoke(config: LinkConfig?) {
        owner.buttonLinker.handleLink(config)
    }
}
