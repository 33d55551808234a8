package helpers

import analytics.ProductAnalyticItem
import app.flow.internal.ProductLookup
import app.pricing.PriceFormatter
import app.productcard.ProductStateMapper
import app.productcard.ProductStateMapper.Companion.buildProductState
import com.dorravex.model.api.BasketItem
import com.dorravex.model.config.Customer
import com.dorravex.model.config.InfoConfig
import kotlinx.coroutines.runBlocking
import locale.LocaleDataStore
import preferences.VennSharedPreferences
import java.math.BigDecimal

/**
 * What the analytics events carry besides their name: the product as the app shows it (looked up
 * in the product cache), the currency, the shipping country, the customer and the advertising id.
 */
class AnalyticsHelpers(
    private val productLookup: ProductLookup,
    private val productStateMapper: ProductStateMapper,
    private val priceFormatter: PriceFormatter,
    private val vennSharedPreferences: VennSharedPreferences,
    private val localeDataStore: LocaleDataStore,
) {
    /**
     * The cached product with the variation picked by [variationId] (none when it matches no
     * variation) and that variation's price, else the product's lowest price; null when the product
     * is not in the cache.
     */
    fun findProduct(infoConfig: InfoConfig, productId: String?, variationId: String?): ProductAnalyticItem? {
        val product = productId?.let { productLookup.findCachedProduct(it) } ?: return null
        val state = product.buildProductState(productStateMapper, false)
        val variation = state.variations.firstOrNull { it.id == variationId }
        val price = variation?.price ?: state.variations.minOfOrNull { it.price } ?: 0.0
        return ProductAnalyticItem(state, variation, BigDecimal.valueOf(price), 1)
    }

    fun currency(infoConfig: InfoConfig): String = priceFormatter.resolveCurrencyCode(infoConfig)

    /** The shipping country: the one the customer chose, else the detected one. */
    fun getSource(): String? = runBlocking {
        localeDataStore.readSelectedCountry()?.takeIf { it.isNotEmpty() }
            ?: localeDataStore.readDetectedCountry().takeIf { it.isNotEmpty() }
    }

    /** The advertising id that the start stored, if the device gave one. */
    fun getAdvertisingId(): String? = vennSharedPreferences.preferences.getString("mobileAdId", null)

    fun getCustomer(): Customer? = vennSharedPreferences.customer

    /** The basket's lines that are in the product cache, each with its quantity. */
    fun buildBasketItems(infoConfig: InfoConfig, basketItems: List<*>): ArrayList<ProductAnalyticItem> {
        val items = ArrayList<ProductAnalyticItem>()
        basketItems.filterIsInstance<BasketItem>().forEach { line ->
            findProduct(infoConfig, line.productId, line.variationId)?.let {
                items.add(it.copy(basketQuantity = line.quantity))
            }
        }
        return items
    }
}
