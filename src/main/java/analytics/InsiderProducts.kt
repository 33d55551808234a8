/*
 * Turns a product analytics item into an Insider SDK product through the shared Insider instance.
 */
package analytics

import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderProduct

object InsiderProducts {

    var insiderKey = ""

    // Builds an Insider product from the item's product and price
    fun createInsiderProduct(item: ProductAnalyticItem, category: String?): InsiderProduct {
        // The product handle is sent as a one-element array, and the BigDecimal price is sent as a
        // Double.
        return Insider.Instance.createNewProduct(
            item.product.id,
            item.product.productName,
            listOf(item.product.handle).toTypedArray(),
            item.product.imageUrl,
            item.price.toDouble(),
            category
        )
    }
}
