/*
 * Holds the display state of one product in a listing and derives from it label text, badge
 * visibility, metafield and tag values, and the variation used for pricing. Most lookups read the
 * flat fields, but tag and some metafield lookups go through the nullable `product`, so they
 * return false, null or empty until it is set. Pricing starts in
 * getProductVariationStateForPricing, which uses the InfoConfig flags and the customer's tags to
 * choose between a selected variation and the retail or wholesale highest, lowest and mid-price
 * helpers. The wholesale helpers build variation copies from `wholesalePricing` and fall back to
 * the retail helpers when no copy qualifies.
 */
package com.dorravex.model.shared.product

import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.api.product.BadgeOverride
import com.dorravex.model.api.product.BadgePosition
import com.dorravex.model.api.product.CheapestSellingPlan
import com.dorravex.model.api.product.ImageGallery
import com.dorravex.model.api.product.OptionConfig
import com.dorravex.model.api.product.Product
import com.dorravex.model.api.product.ProductBadges
import com.dorravex.model.api.product.ProductPreview
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.api.product.SellingPlan
import com.dorravex.model.api.product.ShopifyMedia
import com.dorravex.model.api.product.StoreStock
import com.dorravex.model.api.product.WholesalePricing
import com.dorravex.model.config.Customer
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.LoyaltyBadge
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.theme.plp.super_cell.BadgeSource
import com.dorravex.model.theme.plp.super_cell.BadgeSourceConfig
import com.dorravex.model.theme.plp.super_cell.LabelSource
import com.dorravex.model.vlayout.TextBoxProductAttribute
import java.util.Locale

/**
 * As a data class, every constructor property takes part in equals, hashCode and copy, so setting
 * the mutable isInWishlist or product changes how this instance compares with others.
 */
data class ProductState(
    val id: String,
    val isOnSale: Boolean,
    val isOutOfStock: Boolean,
    val isLowStock: Boolean,
    val isNew: Boolean,
    val isRestockable: Boolean,
    val hasSubscriptionOptions: Boolean,
    var isInWishlist: Boolean,
    val brandName: String,
    val productName: String,
    val currentPrice: PriceState,
    val paginationCursor: String,
    val imageUrl: String,
    val productUrl: String,
    val imageOverlayTags: List<TagState>,
    val additionalTags: List<TagState>,
    val basketQuantity: ProductQuantityState,
    val handle: String,
    val options: List<OptionConfig>,
    val variations: List<ProductVariationState>,
    val metaFields: List<ProductMetaFieldState>,
    val relatedProductIds: List<RelatedProduct>,
    val loyaltyBadges: List<LoyaltyBadge>,
    val isPreview: Boolean,
    val hasBundleProducts: Boolean? = false,
    val productBundle: List<BundleProductCheckoutItem>? = null,
    var product: Product? = null,
    val note: String? = null,
    val cheapestSellingPlan: CheapestSellingPlan? = null,
    val cheapestPrice: String? = null,
    val isSubscriptionOnly: Boolean,
    val shopTheLookProductIds: List<String>? = null,
    val metaFieldsTags: List<String>,
    val relatedCategoryId: String? = null,
    val imagesUrl: List<String>,
    val isFirstProductInList: Boolean,
    val secondaryLabel: String? = null,
    val mediaList: List<ShopifyMedia>? = null,
    val imagesList: List<ImageConfig>? = null,
    val wholesalePricing: List<WholesalePricing> = listOf(),
    val storeStock: Map<String, List<StoreStock>>? = null,
    val productPreview: ProductPreview? = null,
    val labels: Map<String, String>? = null,
    val productRelations: Map<String, List<ProductRelation>>? = null,
    val imageGalleries: Map<String, List<ImageGallery>>? = null,
    val badges: ProductBadges? = null,
    val productType: String? = null,
    val vendor: String? = null
) {

    fun isPreview(previewTag: String?): Boolean {
        // This differs from the isPreview property: it is true only when a non-null tag is given,
        // product is set, and one of its separated tags equals the tag exactly.
        return previewTag != null && product?.tagsSeparated?.any { it == previewTag } == true
    }

    fun getLabelBySource(
        source: LabelSource? = null,
        metafieldKeys: List<String>? = null,
        tagKeys: List<String>? = null,
        dynamicLabelKey: String? = null
    ): String? {
        // Unavailable values mostly come back as an empty string, but SoldOut on an out-of-stock
        // product and Other return null, so callers can tell these two results apart.
        return when (source) {
            LabelSource.ProductBrandName -> this.brandName
            LabelSource.ProductName -> this.productName
            LabelSource.VariationName -> {
                // A variation name exists only when the basket quantity is Known, and a Known
                // state with no name still gives an empty string.
                if (this.basketQuantity is ProductQuantityState.Known) {
                    return (this.basketQuantity as ProductQuantityState.Known).variationName.orEmpty()
                }
                return ""
            }

            // DiscountPrice and NonDiscountPrice both read currentPrice.originalPrice and differ
            // only in which discount flag lets it through, so for any price one of them is empty.
            LabelSource.DiscountPrice -> {
                if (this.currentPrice.isDiscounted) {
                    this.currentPrice.originalPrice
                } else {
                    ""
                }
            }

            LabelSource.NonDiscountPrice -> {
                if (this.currentPrice.isDiscounted.not()) {
                    this.currentPrice.originalPrice
                } else {
                    ""
                }
            }

            // The safe cast means a discounted price that is not a PriceState.OriginalPrice, or
            // one whose discountState is not Discounted, gives an empty string.
            LabelSource.OriginalPrice -> {
                if (this.currentPrice.isDiscounted) {
                    (this.currentPrice as? PriceState.OriginalPrice)?.getDiscountedValueOrEmpty { discount ->
                        discount.originalPrice
                    }.orEmpty()
                } else {
                    ""
                }
            }

            LabelSource.DiscountPercentage -> {
                if (this.currentPrice.isDiscounted) {
                    (this.currentPrice as? PriceState.OriginalPrice)?.getDiscountedValueOrEmpty { discount ->
                        discount.percentage
                    }.orEmpty()
                } else {
                    ""
                }
            }

            LabelSource.PreviewDate -> this.productPreview?.previewDate.orEmpty()
            // Keys are passed empty, so tag prefixes are used when any are given, and metafield
            // keys only when there are none. The first value, which may be null, becomes an empty
            // string.
            LabelSource.MetafieldTag -> this.findMetafieldOrTagList(
                keys = listOf(),
                tagKeys = tagKeys.orEmpty(),
                metafieldKeys = metafieldKeys.orEmpty()
            ).firstOrNull().orEmpty()

            LabelSource.DynamicLabel -> {
                // The key search is an exact match, so a null dynamicLabelKey or a missing key
                // gives an empty string, as does a null labels map.
                this.labels?.let { labelsMap ->
                    labelsMap.keys.firstOrNull { it == dynamicLabelKey }?.let { matchedKey ->
                        labelsMap[matchedKey].orEmpty()
                    }.orEmpty()
                }.orEmpty()
            }

            LabelSource.SoldOut -> {
                // The result is inverted from the other sources: null means the product is sold
                // out, and an empty string means it is in stock.
                if (isOutOfStock) {
                    null
                } else {
                    ""
                }
            }

            LabelSource.ProductVendor -> this.vendor.orEmpty()
            LabelSource.ProductType -> this.productType.orEmpty()
            // Any LabelSource not listed, and a null source, fall to the else branch and give an
            // empty string.
            LabelSource.Other -> null

            else -> ""
        }
    }

    /**
     * Returns the selected value of a discounted price as text, or an empty string when not discounted.
     */
    private fun PriceState.OriginalPrice.getDiscountedValueOrEmpty(
        selector: (ProductDiscountState.Discounted) -> Any
    ): String {
        // The property is read into a local so the type check can smart-cast it to Discounted
        // before the selector is called.
        val discount = discountState
        return if (discount is ProductDiscountState.Discounted) {
            // The selector's result is turned into text with toString, so a numeric percentage
            // comes back as its plain string form.
            selector(discount).toString()
        } else {
            ""
        }
    }

    fun getProductVariationStateForPricing(
        selectedVariation: ProductVariationState? = null,
        customer: Customer?,
        infoConfig: InfoConfig
    ): ProductVariationState? {
        // A null customer, or a customer without tags, counts as non-wholesale.
        val isWholesaleCustomer = (customer?.tags?.contains(infoConfig.wholesalePriceTag) == true)
        // A null or empty configured tag turns off wholesale pricing even if the customer's tags
        // would otherwise match.
        val isWholesaleConfigured = infoConfig.wholesalePriceTag.isNullOrEmpty().not()
        val useMidPriceVariationOrHighest = infoConfig.useMidPriceVariationOrHighest
        val useMostExpensiveVariation = infoConfig.useMostExpensiveVariation
        // This branch is taken only for wholesale customers when a wholesale tag is configured,
        // so other customers keep retail pricing.
        return when {
            (isWholesaleConfigured) && isWholesaleCustomer -> {
                if (selectedVariation != null) {
                    // With a selected variation, wholesale pricing is applied when that variation
                    // has a wholesale entry. Otherwise the plain selected variation is returned.
                    wholesalePricing
                        .find { it.variationId == selectedVariation.id }
                        ?.let { wholesale ->
                            val priceAmount =
                                wholesale.price?.amount?.toDouble() ?: selectedVariation.price
                            val originalPriceAmount = wholesale.compareAtPrice?.amount?.toDouble()
                                ?: selectedVariation.originalPrice
                            selectedVariation.copy(
                                price = priceAmount,
                                originalPrice = originalPriceAmount
                            )
                        } ?: selectedVariation
                } else {
                    // The mid-price flag is checked before the most-expensive flag, so when both
                    // are set the mid-price helper is used.
                    if (useMidPriceVariationOrHighest) {
                        getMidOrHighestPricedVariationWholesale()
                    } else {
                        if (useMostExpensiveVariation) getHighestPricedVariationWholesale()
                        else getLowestPricedVariationWholesale()
                    }
                }
            }

            else -> {
                // With no selection, retail pricing prefers an in-stock variation and falls back
                // to the overall highest or lowest only when none has a positive maxQuantity.
                if (selectedVariation == null) {
                    if (useMidPriceVariationOrHighest) {
                        getMidOrHighestPricedVariation()
                    } else {
                        if (useMostExpensiveVariation) getHighestPricedVariationInStock() ?: getHighestPricedVariation()
                        else getLowestPricedVariationInStock() ?: getLowestPricedVariation()
                    }
                } else {
                    // A selected variation is returned unchanged for non-wholesale customers, with
                    // no price adjustment.
                    selectedVariation
                }
            }
        }
    }

    fun getProductRelation(source: String?): List<ProductRelation>? {
        // Null is returned when the map is absent or has no entry for source, including a null
        // source.
        return productRelations?.let { it[source] }
    }

    fun getTheVariationName(
        variationId: String?,
        sellingPlanId: String?,
    ): String {
        // If either id is missing, the basket's variation name is used. Otherwise the matching
        // selling plan's name is used when non-empty, falling back to the basket name and then to
        // an empty string.
        return if (variationId == null || sellingPlanId == null)  {
            (this.basketQuantity as? ProductQuantityState.Known)?.variationName.orEmpty()
        } else {
            val plan = this.variations.firstOrNull { it.id == variationId }
                ?.sellingPlans?.firstOrNull { it.id == sellingPlanId }
            (plan?.name?.takeIf { it.isNotEmpty() } ?: (this.basketQuantity as? ProductQuantityState.Known)?.variationName).orEmpty()
        }
    }

    fun getAllProductIsOutOfStock(): Boolean {
        // An empty variations list counts as out of stock, and only a positive maxQuantity counts
        // as stock.
        return this.variations.none { it.maxQuantity > 0 }
    }

    fun findMetafieldInProduct(metaFieldsValue: String): Boolean {
        // Only keys on the full product's metafields are checked, not this state's metaFields
        // list, and the match is exact.
        return product?.metaFields?.any { it.key == metaFieldsValue } ?: false
    }

    fun getVariationSellingPlan(
        variationId: String?,
        sellingPlanId: String?
    ): SellingPlan? {
        // Null is returned up front only when both ids are null. If just one is null, the searches
        // still run and compare ids against null.
        return if (variationId == null && sellingPlanId == null) {
            null
        } else {
            val variationState = this.variations.find { it.id == variationId }
            variationState?.sellingPlans?.find { it.id == sellingPlanId }
        }
    }

    fun getVariationState(variationId: String?): ProductVariationState? {
        // The first variation with a matching id is returned, or null when none matches or the id
        // is null and no variation has a null id.
        return this.variations.find { it.id == variationId }
    }


    /**
     * Finds the highest priced [ProductVariationState], applies wholesale pricing,
     * and prioritizes in-stock variations.
     *
     * Iterates through [variations], creating copies with wholesale prices/discounts if
     * present in [wholesalePricing] (null otherwise). Sorts these by price. Returns the highest priced
     * item, preferably in stock, falling back to [getHighestPricedVariation].
     *
     * @return Highest priced [ProductVariationState] (wholesale-adjusted, prioritizing in-stock),
     *         or null if [variations] is empty.
     */
    fun getHighestPricedVariationWholesale(): ProductVariationState? {
        // Variations without a wholesale entry map to null, and sortedBy puts nulls first, so they
        // are picked only when every variation lacks an entry. For example, with no entry for A, B
        // at 10 with no stock and C at 8 in stock, the sorted list is [null, C, B] and C is
        // returned.
        return variations.map { variation ->
            wholesalePricing.find { it.variationId == variation.id }?.let { wholesale ->
                val priceAmount = wholesale.price?.amount?.toDouble() ?: variation.price
                val originalPriceAmount =
                    wholesale.compareAtPrice?.amount?.toDouble() ?: variation.originalPrice
                variation.copy(
                    price = priceAmount,
                    originalPrice = originalPriceAmount
                )
            }
        }.sortedBy { it?.price }
            .let { sortedWhole ->
                sortedWhole.lastOrNull { (it?.maxQuantity ?: 0) > 0 }
                    ?: sortedWhole.lastOrNull() ?: getHighestPricedVariation()
            }
    }

    /**
     * Finds the first highest priced [ProductVariationState].
     *
     * @return The first highest priced [ProductVariationState], or null if none exists.
     */
    fun getHighestPricedVariation(): ProductVariationState? {
        // maxByOrNull returns the first of several variations that share the highest price.
        return variations.maxByOrNull { it.price }
    }

    /**
     * Finds the first lowest priced [ProductVariationState] from [variations].
     * @return The lowest priced [ProductVariationState], or null if none exists.
     */
    fun getLowestPricedVariation(): ProductVariationState? {
        // On equal lowest prices, the variation that appears first in variations wins.
        return variations.minByOrNull { it.price }
    }

    /**
     * Finds lowest priced [ProductVariationState], with wholesale pricing adjustments.
     * Iterates through [variations], applying wholesale prices ([wholesalePricing]) where present (null otherwise).
     * Sorts by price, prioritizes in-stock, returns lowest priced item.
     * @return Lowest priced [ProductVariationState] (wholesale adjusted, in-stock prioritized),
     * or null if [variations] is empty.
     */
    fun getLowestPricedVariationWholesale(): ProductVariationState? {
        // Because nulls sort first, one variation without a wholesale entry makes firstOrNull()
        // return null after the in-stock search fails. The result then falls back to the retail
        // lowest price, ignoring stock. For example, with A having no entry and B at 5 out of
        // stock, the retail lowest of A and B is returned.
        return variations.map { variation ->
            wholesalePricing.find { it.variationId == variation.id }?.let { wholesale ->
                val priceAmount = wholesale.price?.amount?.toDouble() ?: variation.price
                val originalPriceAmount = wholesale.compareAtPrice?.amount?.toDouble() ?: variation.originalPrice
                variation.copy(
                    price = priceAmount,
                    originalPrice = originalPriceAmount
                )
            }
        }.sortedBy { it?.price }
            .let { sortedWhole ->
                sortedWhole.firstOrNull { (it?.maxQuantity ?: 0) > 0 }
                    ?: sortedWhole.firstOrNull()
                    ?: getLowestPricedVariation()
                    ?: getLowestPricedVariationInStock()
            }
    }

    /**
     * Finds the mid-priced or highest-priced product variation.
     * With an even number of variations the highest priced in-stock one (or the highest priced) is used,
     * otherwise the middle one.
     * @return The mid-priced/highest [ProductVariationState], or null if none available.
     */
    fun getMidOrHighestPricedVariation(): ProductVariationState? {
        // Worked case: prices 5, 10 and 20 (odd count) give index 1, so 10, with stock ignored.
        // Four variations give the highest-priced one with stock, or the highest when none has
        // any. An empty list is even and gives null.
        return variations
            .sortedBy { it.price }
            .let { sortedVariations ->
                when {
                    sortedVariations.size % 2 == 0 -> {
                        sortedVariations.lastOrNull { it.maxQuantity > 0 } ?: sortedVariations.lastOrNull()
                    }

                    else -> {
                        sortedVariations.getOrNull(sortedVariations.size / 2)
                    }
                }
            }
    }

    /**
     * Finds the mid-priced or highest-priced [ProductVariationState] among wholesale variations.
     * Iterates through [variations], applies wholesale pricing from [wholesalePricing] where present (null otherwise).
     * This returns the middle-priced or highest priced variation.
     * @return The mid-priced/highest priced variation among ALL (sorted) variations, including both in and out of stock
     *         (which one of these will depend on whether the size of variations is odd or even),
     *         or null if [variations] is empty.
     */
    fun getMidOrHighestPricedVariationWholesale(): ProductVariationState? {
        // Unlike the retail version, this ignores stock in both branches. Entries without
        // wholesale pricing are null and sort first, so with one such entry and wholesale prices 4
        // and 9 the sorted list is [null, 4, 9], and index 1 picks the 4 copy.
        return variations.map { variation ->
            wholesalePricing.find { it.variationId == variation.id }?.let { wholesale ->
                val priceAmount = wholesale.price?.amount?.toDouble() ?: variation.price
                val originalPriceAmount =
                    wholesale.compareAtPrice?.amount?.toDouble() ?: variation.originalPrice
                variation.copy(
                    price = priceAmount,
                    originalPrice = originalPriceAmount
                )
            }
        }.sortedBy { it?.price }
            .let { sortedVariations ->
                when {
                    sortedVariations.size % 2 == 0 -> {
                        // The last element is null only when no variation has a wholesale entry,
                        // and an empty list also lands here and yields null from the fallback.
                        sortedVariations.lastOrNull() ?: getMidOrHighestPricedVariation()
                    }

                    else -> {
                        // An odd size is at least one, so the index is in range. If the middle
                        // element lacks a wholesale entry, the retail mid-price choice is used
                        // instead.
                        sortedVariations[sortedVariations.size / 2] ?: getMidOrHighestPricedVariation()
                    }
                }
            }
    }

    /**
     * Finds the highest priced in-stock [ProductVariationState].
     * @return The highest priced in-stock [ProductVariationState], or null if none exists.
     */
    fun getHighestPricedVariationInStock(): ProductVariationState? {
        // Sorting ascending and searching from the end finds the highest price whose maxQuantity
        // is positive. On ties, the later of the equal items in the original order wins, because
        // the sort is stable.
        return variations.sortedBy { it.price }.lastOrNull { it.maxQuantity > 0 }
    }

    /**
     * Finds the lowest priced in-stock [ProductVariationState] from [variations].
     * @return The lowest priced in-stock [ProductVariationState], or null if none exists.
     */
    fun getLowestPricedVariationInStock(): ProductVariationState? {
        // The same sort searched from the front gives the cheapest variation with a positive
        // maxQuantity.
        return variations.sortedBy { it.price }.firstOrNull { it.maxQuantity > 0 }
    }

    // Only one key group is used, in the order keys, then tagKeys, then metafieldKeys. Metafields
    // match by exact key, while tags match by prefix and yield the text between the first and
    // second colons.
    fun findMetafieldOrTagList(
        keys: List<String>,
        tagKeys: List<String>,
        metafieldKeys: List<String>
    ): List<String?> {
        return if(keys.isNotEmpty()){
            // Metafield values come before tag values in the combined list. Metafield values are
            // not filtered for null, which is why the list allows null elements.
            val valuesMap = (this.metaFields
                .filter { keys.contains(it.key) }
                .map { it.value }
                    +
                    (product?.tagsSeparated
                        ?.filter { tag ->
                            keys.any { tag.startsWith(it)}
                        }?.mapNotNull {
                            // For example, "size:XL" gives "XL" and "a:b:c" gives "b", while a tag
                            // with no colon is dropped by mapNotNull.
                            it.split(":").getOrNull(1)
                        }.orEmpty()
                    )
                    )
            valuesMap
        }else if(tagKeys.isNotEmpty()){
            product?.tagsSeparated
                ?.filter { tag ->
                    tagKeys.any { tag.startsWith(it)}
                }?.mapNotNull {
                    it.split(":").getOrNull(1)
                }.orEmpty()
        }else if (metafieldKeys.isNotEmpty()){
            this.metaFields
                .filter { metafieldKeys.contains(it.key) }
                .map { it.value }
        }else listOf()
    }

    fun getTextByProductAttribute(
        productAttribute: TextBoxProductAttribute?,
        locale: Locale,
        sizeTypeTagPrefixes: List<String>,
        selectedVariation: ProductVariationState?
    ): String? {
        // Description and Vendor read the full product, which is null until it is set, whereas
        // Name uses the flat productName.
        return when (productAttribute) {
            TextBoxProductAttribute.Name -> productName
            TextBoxProductAttribute.Description -> product?.description
            TextBoxProductAttribute.Vendor -> product?.vendor
            TextBoxProductAttribute.VariationStock -> selectedVariation?.maxQuantity?.toString()
            TextBoxProductAttribute.VariationSku -> selectedVariation?.getSkuValue()
            TextBoxProductAttribute.VariationColor -> {
                // The selected variation's colour is returned, falling back to the first value of
                // the colour option. The match is case-insensitive on "color" only.
                val colorOptionIndex = options.indexOfFirst { it.name.lowercase() == "color" }.takeIf { it >=0 }
                // When there is no option named color, the whole branch is null, even if a
                // variation is selected.
                colorOptionIndex?.let {
                    // Only the first three option positions map to option1 through option3, so a
                    // color option at index 3 or later always uses the option's first value.
                    val selectedColor = when (it) {
                        0 -> selectedVariation?.option1?.value
                        1 -> selectedVariation?.option2?.value
                        2 -> selectedVariation?.option3?.value
                        else -> null
                    }
                    selectedColor ?: options.getOrNull(it)?.values?.firstOrNull()
                }
            }
            TextBoxProductAttribute.BrandTag ->
                product
                    ?.tagsSeparated
                    ?.firstOrNull {
                        // The tag search ignores case, but only the Brand_, brand_ and BRAND_
                        // prefixes are stripped, so a tag with any other casing is returned whole.
                        it.lowercase(locale).startsWith("brand_")
                    }
                    ?.removePrefix("Brand_")
                    ?.removePrefix("brand_")
                    ?.removePrefix("BRAND_")
                    .orEmpty()
            TextBoxProductAttribute.SupplierTag ->
                product
                    ?.tagsSeparated
                    ?.firstOrNull {
                        // The same prefix handling applies to supplier tags, and a missing tag or
                        // product gives an empty string.
                        it.lowercase(locale).startsWith("supplier_")
                    }
                    ?.removePrefix("Supplier_")
                    ?.removePrefix("supplier_")
                    ?.removePrefix("SUPPLIER_")
                    .orEmpty()
            // The tag is found by case-sensitive prefix match. Then every prefix is removed once,
            // in list order, so with prefixes ["size_", "type_"] the tag "size_type_M" becomes
            // "type_M" and then "M". With no match, the result is empty.
            TextBoxProductAttribute.SizeType -> {
                product
                    ?.tagsSeparated
                    ?.firstOrNull { tag ->
                        sizeTypeTagPrefixes.any { tag.startsWith(it) }
                    }.orEmpty().let { sizeTypeValue ->
                        if (sizeTypeTagPrefixes.isEmpty()) sizeTypeValue
                        else {
                            var result = sizeTypeValue
                            sizeTypeTagPrefixes.forEach {
                                result = result.removePrefix(it)
                            }
                            result
                        }
                    }
            }
            TextBoxProductAttribute.SecondaryLabel -> product?.secondaryLabel
            TextBoxProductAttribute.Option1 -> selectedVariation?.option1?.value
            TextBoxProductAttribute.Option2 -> selectedVariation?.option2?.value
            TextBoxProductAttribute.Option3 -> selectedVariation?.option3?.value
            TextBoxProductAttribute.VariationName -> {
                // Unlike the label lookup, this uses the selected variation's own name, not the
                // basket's, and is empty when nothing is selected.
                selectedVariation?.name.orEmpty()
            }
            else -> null
        }
    }

    fun shouldShowSingleVariation(): Boolean {
        // True for any count other than one, including an empty variations list.
        return variations.size != 1
    }

    fun getFilterMetaFieldList(
        themeMetafieldKeyList: List<String>,
        themeMetafieldSuffixList: List<String>?
    ) : List<MetaFieldTags> {
        // Each entry is split at its first colon only, so "a:b:c" gives key "a" and value "b:c".
        // Entries without a colon are dropped.
        var metaInfo = metaFieldsTags.mapNotNull {
            val indexOfColon = it.indexOf(":")
            if (indexOfColon != -1) {
                val key = it.substring(0, indexOfColon)
                val value = it.substring(indexOfColon+1)
                MetaFieldTags(
                    key = key,
                    value = value
                )
            } else null
        }
        val metaFieldTags = mutableListOf<MetaFieldTags>()

        // The output follows the order of the theme keys, and each matching entry gets the suffix
        // at the same index. For example, ["size:10", "size:12"] with key "size" and suffix "cm"
        // gives 10cm and 12cm.
        themeMetafieldKeyList.forEach { metaKey ->
            val filterData = metaInfo.filter { it.key == metaKey }
            // indexOf returns the first position, so a key listed twice uses its first suffix both
            // times and adds its entries twice.
            val indexOfKey = themeMetafieldKeyList.indexOf(metaKey)
            val addValue = themeMetafieldSuffixList?.getOrNull(indexOfKey).orEmpty()
            // A theme key with no match still gives one entry with a null value. The suffix is not
            // added to it, because plus is skipped on null.
            val metaFieldNew = filterData.ifEmpty { listOf(
                MetaFieldTags(
                    key = metaKey,
                    value = null
                )
            ) }.map {
                MetaFieldTags(
                    key = it.key,
                    value = it.value?.plus(addValue)
                )
            }
            metaFieldTags.addAll(metaFieldNew)
        }
        return metaFieldTags
    }

    fun getTextByMetaFieldKey(key: String): String? {
       // The Unicode line separator U+2028 is replaced with a newline so the text breaks lines
       // where it is shown.
       return  metaFields.find { it.key ==  key}?.value?.replace("\u2028", "\n")
    }

    fun getValueByMetaFieldKey(key: String): String? {
       // Unlike getTextByMetaFieldKey, an empty value comes back as null rather than as an empty
       // string.
       return  metaFields.find { it.key ==  key}?.value?.takeIf { it.isNotEmpty() }?.replace("\u2028", "\n")
    }

    fun isTagVisible(badgeSourceConfig: BadgeSourceConfig?, position: BadgePosition?): Boolean {
        // A null config or source, or a Tag or Metafield source with no value, is never visible.
        return when (badgeSourceConfig?.source) {
            BadgeSource.Tag -> {
                badgeSourceConfig.value?.let { findTagInProduct(it) } ?: false
            }

            BadgeSource.Metafield -> {
                badgeSourceConfig.value?.let { findMetafieldInProduct(it) } ?: false
            }

            BadgeSource.OutOfStock -> isOutOfStock
            BadgeSource.Sale -> isOnSale
            BadgeSource.LowStock -> isLowStock
            BadgeSource.New -> isNew
            BadgeSource.RelatedProductsRequired -> relatedProductIds.isNotEmpty()
            BadgeSource.ProductBadge -> {
                // Without a position, a ProductBadge source counts as visible. With one, it needs
                // a non-empty slot list for that position.
                position?.let { getBadgeListForPosition(it)?.isNotEmpty() ?: false } ?: true
            }
            null -> false
        }
    }

    fun getMetaObjectOverrideContent(position: BadgePosition): List<BadgeOverride>? {
        // Slot keys with no matching dynamic badge are dropped, and null is returned when the
        // position has no slot list.
        return getBadgeListForPosition(position)?.mapNotNull { badgeKey ->
            badges?.dynamicBadges?.get(badgeKey)
        }
    }

    private fun getBadgeListForPosition(position: BadgePosition): List<String>? {
        // Positions not listed here, and a missing badges object or slots, give null.
        return when (position) {
            BadgePosition.TopStart -> badges?.slots?.topStart
            BadgePosition.TopEnd -> badges?.slots?.topEnd
            BadgePosition.BottomStart -> badges?.slots?.bottomStart
            BadgePosition.BottomEnd -> badges?.slots?.bottomEnd
            BadgePosition.Bottom -> badges?.slots?.bottom
            BadgePosition.All -> badges?.slots?.all
            else -> null
        }
    }

    fun findTagInProduct(tag: String): Boolean {
        // The match is exact and case-sensitive, and false is returned while product is unset.
        return product?.tagsSeparated?.contains(tag) ?: false
    }

    fun getProductVariationIsOutOfStock(): Boolean {
        // Unlike getAllProductIsOutOfStock, this counts any non-zero maxQuantity as stock, so a
        // variation at -1 makes it false. An empty list gives true.
        return variations.none { it.maxQuantity != 0 }
    }


    fun isStoryCanGoToPlp(): Boolean {
        // Elvis binds tighter than ==, so a missing product or tag list counts as false, and only
        // an exact tag match gives true.
        return (product?.tagsSeparated?.contains("venn_plp") ?: false == true)
    }

    /**
     * Iterates through a list of product tags to find a tag starting with "collection{i+1}_".
     * - currentIndex: the index used to construct the target tag prefix.
     * - The search is performed on [product]?.tagsSeparated
     * - Returns the collection ID if a matching tag is found, otherwise returns null.
     */
    fun getStoryCollectionIdToPlp(currentIndex: Int): String? {
        // currentIndex is zero-based, so with index 1 the prefix is "collection2_" and the tag
        // "collection2_abc" gives "abc". The match is case-sensitive.
        val tagPrefix = "collection${currentIndex + 1}_"
        return product?.tagsSeparated?.find { it.startsWith(tagPrefix) }?.removePrefix(tagPrefix)
    }

    fun getOccasionProductName(): String {
        // Each newline becomes a pipe, so "A\nB" comes back as "A|B" on a single line.
        return productName.replace("\n", "|")
    }
}
