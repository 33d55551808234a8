package com.dorravex.model.api.product

import com.dorravex.model.shared.product.ProductVariationOptionState
import com.dorravex.model.shared.product.ProductVariationState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One variation of a product as the catalogue sends it: its options, stock, prices and selling
 * plans. A default instance has no stock and a price of 0.
 */
@Serializable
data class ProductVariationConfig(
    @SerialName("variationId")
    val variationId: String = "",
    @SerialName("variationName")
    val variationName: String = "",
    @SerialName("sku")
    val sku: String? = null,
    @SerialName("quantity")
    val quantity: Int = 0,
    @SerialName("price")
    val price: Double = 0.0,
    @SerialName("originalPrice")
    val originalPrice: Double? = null,
    @SerialName("prices")
    val prices: List<Price>? = null,
    @SerialName("originalPrices")
    val originalPrices: List<Price>? = null,
    @SerialName("internationalPricing")
    val internationalPricing: List<InternationalPricing> = emptyList(),
    @SerialName("option1")
    val option1: OptionValueConfig? = null,
    @SerialName("option2")
    val option2: OptionValueConfig? = null,
    @SerialName("option3")
    val option3: OptionValueConfig? = null,
    @SerialName("sellingPlans")
    val sellingPlans: List<SellingPlan> = emptyList(),
    @SerialName("metafields")
    val metaFields: List<MetaFieldConfig>? = null,
    @SerialName("isPreOrder")
    val isPreOrder: Boolean = false,
    @SerialName("preOrderDate")
    val preOrderDate: String? = null,
) {
    /**
     * The state the screens show: in stock when the quantity is above 0, on sale when the
     * original price is above the price. A missing original price is the price itself.
     */
    fun toProductVariationState(): ProductVariationState {
        val original = originalPrice ?: price
        return ProductVariationState(
            id = variationId,
            name = variationName,
            isInStock = quantity > 0,
            maxQuantity = quantity,
            isPreOrder = isPreOrder,
            preOrderDate = preOrderDate,
            options = listOfNotNull(option1, option2, option3).map {
                ProductVariationOptionState(it.name, it.value, it.swatch)
            },
            option1 = option1,
            option2 = option2,
            option3 = option3,
            sellingPlans = sellingPlans,
            price = price,
            isOnSale = original > price,
            metaFields = metaFields,
            originalPrice = original,
            prices = prices.orEmpty(),
            originalPrices = originalPrices.orEmpty(),
            internationalPricing = internationalPricing,
            sku = sku,
        )
    }
}
