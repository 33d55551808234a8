package clicks

import android.view.View
import app.basket.ui.ProductCardView
import com.dorravex.model.shared.product.ProductState

/**
 * Click listener of the basket's view cards, for [kind]: 2 opens the card's product (the target
 * is the ProductCardView, through its router), 3 hands the product state to the target callback
 * (the text wishlist link, like the bookmark icon).
 */
class PayloadClickListener(private val kind: Int, private val target: Any?, private val product: ProductState) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            2 -> (target as ProductCardView).router.showProductDetail(product.id)
            else -> (target as (Any?) -> Any?).invoke(product)
        }
    }
}
