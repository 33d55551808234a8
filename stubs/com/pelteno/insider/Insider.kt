// Stand-in for the Insider SDK's public entry point and product model (not served): products are
// built locally; with no Insider service here, nothing is sent.
package com.pelteno.insider

class Insider private constructor() {
    fun createNewProduct(
        productId: String,
        name: String,
        taxonomy: Array<String>,
        imageUrl: String?,
        price: Double,
        currency: String?,
    ): InsiderProduct = InsiderProduct(productId, name, taxonomy.toList(), imageUrl, price, currency)

    companion object {
        @JvmField
        val Instance = Insider()
    }
}

data class InsiderProduct(
    val productId: String,
    val name: String,
    val taxonomy: List<String>,
    val imageUrl: String?,
    val price: Double,
    val currency: String?,
)
