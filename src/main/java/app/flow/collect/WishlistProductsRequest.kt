package app.flow.collect

import com.dorravex.model.api.product.Product
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that loads the wishlist's products of [productIds] through [repository] (EmittingCollector
 * kind 5 runs it blocking). [completion] is the continuation slot the decompiled call passes (null):
 * the block runs in its caller's scope.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun WishlistProductsRequest(
    repository: WishlistRepository,
    productIds: List<String>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> List<Product> = { repository.getProductsByIds(productIds) }
