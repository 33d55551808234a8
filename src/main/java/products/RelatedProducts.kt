package products

import com.dorravex.model.api.product.Product

/** The ids of [product]'s related products, in their order; none for a missing product. */
fun relatedProductIds(product: Product?): List<String> =
    product?.relatedProducts?.mapNotNull { it.productId } ?: emptyList()
