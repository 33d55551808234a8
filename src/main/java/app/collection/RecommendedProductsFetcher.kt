package app.collection

import app.network.VennEndpoint
import com.dorravex.model.api.product.PagedProducts
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches recommended products for each id into the shared group list and emits that same mutable
 * list.
 */
class RecommendedProductsFetcher(
    private val productIds: List<String>,
    private val productService: VennEndpoint,
    private val productGroup: ArrayList<List<*>>
) : suspend (FlowCollector<ArrayList<List<*>>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ArrayList<List<*>>>) {
        // With exactly one id the list is emitted twice, once here and once at the end.
        if (this.productIds.size == 1) {
            val result: PagedProducts? = this.productService.fetchProducts(
                this.productIds.first(),
                emptyMap(),
                "RECOMMENDED",
                ""
            )
            val products = result?.products
            if (products != null) {
                this.productGroup.add(products)
            }
            // A single id is emitted here and once more below
            flowCollector.emit(this.productGroup)
        } else {
            var insertAt = 0
            this.productIds.forEachIndexed { index, id ->
                val result: PagedProducts? = this.productService.fetchProducts(id, emptyMap(), "RECOMMENDED", "")
                val products = result?.products
                if (products != null) {
                    // Inserting after the entries added so far keeps the order of the ids
                    // even when an earlier fetch returned no products.
                    this.productGroup.add(insertAt++, products)
                }
            }
        }
        flowCollector.emit(this.productGroup)
    }
}
