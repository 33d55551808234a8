package core

import com.dorravex.model.shared.product.ProductState
import linkdata.AdditionalData

/** The product on screen when a link on a product page is followed. */
class ProductAdditionalData(val productState: ProductState) : AdditionalData()
