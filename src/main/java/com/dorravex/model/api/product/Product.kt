/*
 * A serializable product record in which every field has a default, so keys missing from the input
 * decode to empty or null values. Computed properties choose a variation by price, stock or
 * wholesale price. The wholesale selectors pass each variation through the private
 * wholesaleVariation extension and sort by the nullable price, so variations without wholesale
 * pricing become null and sort first. Stock and preview checks read the tags string split on
 * comma-space.
 */
package com.dorravex.model.api.product

import com.dorravex.model.config.InfoConfig
import com.dorravex.model.shared.ImageConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val id: String = "",
    val name: String = "",
    val vendor: String = "",
    val media: List<ShopifyMedia> = emptyList(),
    val description: String = "",
    val htmlDescription: String = "",
    val images: List<ImageConfig> = emptyList(),
    val options: List<OptionConfig> = emptyList(),
    val variations: List<ProductVariationConfig> = emptyList(),
    val productUrl: String = "",
    @SerialName("metafields")
    val metaFields: List<MetaFieldConfig>? = null,
    val shopifyCursor: String = "",
    val tags: String = "",
    @SerialName("monograms")
    val monogramRules: MonogramRules? = null,
    val relatedProducts: List<RelatedProduct> = emptyList(),
    val internationalPricing: List<InternationalPricing> = emptyList(),
    val relatedCategory: String? = null,
    val wholesalePricing: List<WholesalePricing> = emptyList(),
    val cheapestSellingPlan: CheapestSellingPlan? = null,
    val shopTheLookProductIds: List<String>? = null,
    val secondaryLabel: String? = null,
    val hasBundleProducts: Boolean? = null,
    val isRestockable: Boolean? = null,
    val storeStock: Map<String, List<StoreStock>>? = null,
    val productPreview: ProductPreview? = null,
    val labels: Map<String, String>? = null,
    val productRelations: Map<String, List<ProductRelation>>? = null,
    val imageGalleries: Map<String, List<ImageGallery>>? = null,
    val badges: ProductBadges? = null,
    val productType: String? = null
) {

    /**
     * Null when there are no variations.
     */
    val defaultVariation: ProductVariationConfig?
        get() = variations.getOrNull(0)
    
    fun getDisplayNameWithVariant(variationConfig: ProductVariationConfig): String {
        // The variant prefix is added only when there is more than one variation, e.g. "Red -
        // Shirt"; a single-variation product shows just its name.
        return if (variations.size > 1) {
            "${variationConfig.variationName} - $name"
        } else name
    }
    
    val firstVariationInStock: ProductVariationConfig?
        get() = variations.firstOrNull { it.quantity > 0 }
    
    /**
     * Removes every "/products/" occurrence, so "/products/blue-mug" gives "blue-mug".
     */
    val handle: String
        get() = productUrl.replace("/products/", "")
    
    val highestPricedVariation: ProductVariationConfig?
        get() = variations.maxByOrNull { it.price }
    
    /**
     * Sorted ascending, so the last in-stock entry is the dearest one that has stock.
     */
    val highestPricedVariationInStock: ProductVariationConfig?
        get() = variations.sortedBy { it.price }
            .lastOrNull { it.quantity > 0 }

    // This variation with its wholesale prices applied, or null when it has no wholesale pricing.
    private val ProductVariationConfig.wholesaleVariation: ProductVariationConfig?
        get() = wholesalePricing.find { it.variationId == variationId }
            ?.let { wholesalePricing ->
                copy(
                    price = wholesalePricing.price?.amount ?: this.price,
                    originalPrice = wholesalePricing.compareAtPrice?.amount ?: this.originalPrice
                )
            }

    /**
     * The elvis binds before the comparison, so null entries count as out of stock. If nothing has
     * stock, the dearest wholesale entry is used. If every variation lacks wholesale pricing, that
     * entry is null and the retail highest-priced variation is returned.
     */
    val highestPricedVariationWholesale: ProductVariationConfig?
        get() = variations.map { it.wholesaleVariation }
            .sortedBy { it?.price }
            .let { sortedList ->
                sortedList.lastOrNull { it?.quantity ?: 0 > 0 }
                    ?: sortedList.lastOrNull() ?: highestPricedVariation
            }

    val lowestPricedVariation: ProductVariationConfig?
        get() = variations.minByOrNull { it.price }
    
    val lowestPricedVariationInStock: ProductVariationConfig?
        get() = variations.sortedBy { it.price }
            .firstOrNull { it.quantity > 0 }

    /**
     * Nulls sort first, so when any variation lacks wholesale pricing and none has stock,
     * firstOrNull() yields null and the chain falls through to the retail lowest price.
     */
    val lowestPricedVariationWholesale: ProductVariationConfig?
        get() = variations.map { it.wholesaleVariation }
            .sortedBy { it?.price }
            .let { sortedList ->
                sortedList.firstOrNull { it?.quantity ?: 0 > 0 }
                    ?: sortedList.firstOrNull()
                        ?: lowestPricedVariation ?: lowestPricedVariationInStock
            }

    /**
     * With an even count there is no single middle, so the dearest in-stock variation is taken. An
     * odd count takes the median, e.g. five variations give index 2.
     */
    val midOrHighestPricedVariation: ProductVariationConfig?
        get() = variations.sortedBy { it.price }.let{ sortedList ->
            if (sortedList.size % 2 == 0) {
                sortedList.lastOrNull { it.quantity > 0 } ?: sortedList.lastOrNull()
            } else sortedList.getOrNull(sortedList.size / 2)
        }

    val midOrHighestPricedVariationWholesale: ProductVariationConfig?
        get() = variations.map { it.wholesaleVariation }
            .sortedBy { it?.price }
            .let { sortedList ->
                if (sortedList.size % 2 == 0) {
                    // The last entry is null only when the list is empty, since null prices sort
                    // first.
                    sortedList.lastOrNull()
                } else sortedList[sortedList.size / 2] ?: midOrHighestPricedVariation
            }
        
    fun getProductVariationConfigById(variationId: String): ProductVariationConfig? =
        variations.find { it.variationId == variationId }
        
    /**
     * Splits only on the exact ", " separator. An empty tags string yields one empty tag.
     */
    val tagsSeparated: List<String>
        get() = tags.split(", ")

    fun isOneTimePurchaseEnabled(): Boolean {
        // True when no selling plan of any variation requires a selling plan, including when there
        // are no variations.
        return variations.none { variation ->
            variation.sellingPlans.any { sellingPlan ->
                sellingPlan.requiresSellingPlan == true
            }
        }
    }
    
    /**
     * A preview product never counts as out of stock, even with no stock at all.
     */
    fun isOutOfStock(vennConfig: InfoConfig): Boolean =
        firstVariationInStock == null && !isPreview(vennConfig)

    /**
     * Without a configured preview tag, no product is a preview.
     */
    fun isPreview(vennConfig: InfoConfig): Boolean =
        if (vennConfig.productPreviewTag != null)
            tagsSeparated.contains(vennConfig.productPreviewTag)
        else false

    fun isVennStory(): Boolean =
        tagsSeparated.contains("venn-story") || tagsSeparated.contains("venn-product-story")
}
