package com.dorravex.model.shared.product

import com.dorravex.model.api.product.InternationalPricing
import com.dorravex.model.api.product.MetaFieldConfig
import com.dorravex.model.api.product.OptionValueConfig
import com.dorravex.model.api.product.Price
import com.dorravex.model.api.product.SellingPlan

/**
 * @property id - Id
 * @property name - Product variation name. Eg. L / Yellow / S-Green / S-Red etc.
 * @property options - Variation Options. Eg. If Product A has this variation. Color - Green. Size - Large.
 *                     Then variationOptions = [Color - Green, Size - Large]
 * @property option1 - Variation Option 1 .
 * @property option2 - Variation Option 2 .
 * @property option3 - Variation Option 3 .
 * @property selectedQuantity - Current selected quantity
 * @property internationalPricing - International Pricing
 * @property metaFields - metaFields of the variation
 */
data class ProductVariationState(
    val id: String,
    val name: String,
    val isInStock: Boolean,
    val maxQuantity: Int,
    val isPreOrder: Boolean,
    val preOrderDate: String?,
    val options: List<ProductVariationOptionState>,
    val option1: OptionValueConfig? = null,
    val option2: OptionValueConfig? = null,
    val option3: OptionValueConfig? = null,
    val sellingPlans: List<SellingPlan> = emptyList(),
    val selectedSellingPlan: SellingPlan? = null,
    val selectedQuantity: Int? = null,
    val price: Double,
    val isOnSale: Boolean,
    val metaFields: List<MetaFieldConfig>? = null,
    val originalPrice: Double,
    val prices: List<Price> = emptyList(),
    val originalPrices: List<Price> = emptyList(),
    val internationalPricing: List<InternationalPricing>,
    val sku: String?
){
    /**
     * Returns the first metafield whose key matches, so with duplicate keys later entries are
     * ignored; null when metaFields is null or nothing matches.
     */
    fun getMetafieldValue(key: String): String? {
        return metaFields?.firstOrNull { it.key == key }?.value
    }

    /**
     * Empty or whitespace-only SKUs become null, so callers need only a null check, e.g. "  "
     * gives null and "A1" gives "A1".
     */
    fun getSkuValue(): String? {
        // isNullOrBlank also covers a null sku, so sku is never null in the else branch.
        return if (sku.isNullOrBlank()) {
            null
        } else {
            sku
        }
    }

}
