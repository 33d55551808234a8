/*
 * Serves single products cache-first. A product already held by the paging repository is emitted
 * as one success result. Otherwise, the endpoint response is turned into a result flow and wrapped
 * in CachingFlow with this lookup and a variant number.
 */
package app.flow.internal

import app.network.VennEndpoint
import app.result.asResultFlow
import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProductLookup(
  val productsRepository: ProductPagingRepository,
  private val vennEndpoint: VennEndpoint,
) {
  suspend fun fetchProductFlow(productId: String): Flow<Result<Product>> {
    val cached = findCachedProduct(productId)
    return if (cached != null) {
      flow { emit(Result.success(cached)) }
    } else {
      val response = vennEndpoint.fetchProductResponse(productId)
      CachingFlow(response.asResultFlow(), this, 0)
    }
  }

  suspend fun fetchProductFlowByHandle(productHandle: String): Flow<Result<Product>> {
        // Matches on handle rather than id; if several cached products share a handle, the first
        // wins.
        val cached = productsRepository.getCachedProducts { it.handle == productHandle }.firstOrNull()
        if (cached != null) {
          return flow { emit(Result.success(cached)) }
        } else {
          val response = vennEndpoint.fetchProductByHandleResponse(productHandle)
          return CachingFlow(response.asResultFlow(), this, 1)
        }
      }

  /**
   * Looks up by id only, returning null when no cached product matches.
   */
  fun findCachedProduct(productId: String): com.dorravex.model.api.product.Product? =
    productsRepository.getCachedProducts { it.id == productId }.firstOrNull()
}
