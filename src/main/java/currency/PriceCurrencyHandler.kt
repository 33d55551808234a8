/*
 * Declares the price lookups that one pricing implementation supplies. Each lookup reads the
 * InfoConfig together with a product that may be null, and most also take a variation or variation
 * state that may be null. Prices come back as BigDecimal or Double depending on the method, so
 * callers convert as needed.
 */
package currency

import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductVariationConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.shared.product.ProductVariationState
import java.math.BigDecimal

/**
 * Prices of products in the currency the customer shopping in (app.pricing.PriceCalculator
 * implements it), and the currency chosen for a country.
 */
interface PriceCurrencyHandler {
    fun getHighestPrice(infoConfig: InfoConfig, product: Product?): BigDecimal

    fun getVariationCompareAtPrice(config: InfoConfig, product: Product?, defaultVariation: ProductVariationConfig?): Double

    fun getStateCompareAtPrice(product: Product?, config: InfoConfig, state: ProductVariationState?): Double

    fun getStatePrice(product: Product?, config: InfoConfig, state: ProductVariationState?): Double

    fun getCompareAtPrice(product: Product?, infoConfig: InfoConfig, state: ProductVariationState?): BigDecimal

    fun getPrice(product: Product?, infoConfig: InfoConfig, state: ProductVariationState?): BigDecimal

    fun isWholesaleCustomer(config: InfoConfig): Boolean

    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun updateCurrencyForCountry(config: InfoConfig, country: String)
}
