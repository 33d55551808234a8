/*
 * Wraps a downstream collector so that each emitted Result<Product> is passed on unchanged, after
 * any successful product has been added to the shared paging repository.
 */
package app.flow.internal

import com.dorravex.model.api.product.Product
import kotlinx.coroutines.flow.FlowCollector

class CachingFlowCollector(
  private val downstream: FlowCollector<Any?>,
  private val repository: ProductLookup,
  private val variant: Int,
) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    if (variant != 0) {
      val result = value as Result<Product>
      val product = result.getOrNull()
      if (product != null) {
        repository.productsRepository.addProducts(listOf(product))
      }
      // Failed results skip the repository but are still forwarded, so errors reach the downstream
      // collector.
      downstream.emit(result)
    } else {
      val result = value as Result<Product>
      val product = result.getOrNull()
      if (product != null) {
        repository.productsRepository.addProducts(listOf(product))
      }
      downstream.emit(result)
    }
  }
}
