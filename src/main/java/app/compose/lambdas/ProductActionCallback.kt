/*
 * Adapts a router to a one-argument click callback whose action is chosen by kind. Kind 0 opens
 * product detail from a String id. Any other kind casts the router to VennNavigator and shows a
 * restock notification for the product's id.
 */
package app.compose.lambdas

import com.dorravex.model.shared.product.ProductState
import app.navigation.VennNavigator
import app.theme.mapping.Router

class ProductActionCallback(
    val router: Router,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> router.showProductDetail(param as String)
            1 -> (router as VennNavigator).showRestockNotification((param as ProductState).id)
            2 -> (router as VennNavigator).showRestockNotification((param as ProductState).id)
            else -> (router as VennNavigator).showRestockNotification((param as ProductState).id)
        }
    }
}
