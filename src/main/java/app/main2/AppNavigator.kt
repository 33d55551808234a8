package app.main2

import app.navigation.VennNavigator
import com.dorravex.model.shared.product.ProductState

/** The navigator the story's product panel opens products with: the app's VennNavigator. */
typealias AppNavigator = VennNavigator

/** Opens [product]'s product page. */
fun VennNavigator.goToProduct(product: ProductState) = showProductDetail(product.id)
