/*
 * Builds the ProductState that a product card renders from a Product, using the config, the stored
 * customer, image preferences and price helpers held by the mapper. The instance method forwards
 * to the companion extension. That extension picks a representative variation, wholesale or
 * retail, according to config flags. It then collects the loyalty badges whose product and
 * customer tags both match, and derives a price state with an optional discount. Finally it orders
 * media by preferred alt text and assembles the card tags. matchCellTags turns the product's tags
 * into TagStates through a configured cell-tag list, and the builder calls it for both the card
 * tags and the additional tags. The customer is read from preferences on each call, so results
 * follow whatever customer is stored at that moment.
 */
package app.productcard

import app.coroutine.state.StringResources
import config.VennConfig
import app.pricing.PriceCalculator
import app.pricing.PriceFormatter
import com.dorravex.model.api.BundleProductCheckoutItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.LoyaltyBadge
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductMetaFieldState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.TagState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTagConfigV2
import com.dorravex.model.theme.product.ProductCardOrientation
import java.util.Locale
import preferences.VennSharedPreferences
import timber.log.Timber

// region MAPPER UTILITY
class ProductStateMapper(
    val vennConfig: VennConfig,
    val currencyUtils: PriceFormatter,
    val imagePreferenceContext: ImagePreferenceContext,
    val priceCurrencyHandler: PriceCalculator,
    val vennSharedPreferences: VennSharedPreferences,
) {

    /** The card state for one product: the form most callers use of [buildProductState] below. */
    fun buildProductState(
        product: Product,
        isWishList: Boolean = false,
        basketQuantity: ProductQuantityState = ProductQuantityState.Unknown,
        screenOrigin: ScreenOrigin = ScreenOrigin.PLP,
        useSecondImage: Boolean = false,
        bundleProducts: List<BundleProductCheckoutItem>? = null,
    ): ProductState = product.buildProductState(this, isWishList, basketQuantity, screenOrigin, useSecondImage, bundleProducts)

    /**
     * The builder is an extension on Product inside the companion, so bare names such as id, tags,
     * media, images and variations refer to the product being mapped. Every injected dependency is
     * reached through the mapper argument.
     */
    companion object {
        // isHighlighted receives the instance method's isWishList flag and variants receives its
        // bundleProducts list; both pass into the ProductState unchanged.
        fun Product.buildProductState(
            mapper: ProductStateMapper,
            isHighlighted: Boolean,
            productQuantity: ProductQuantityState = ProductQuantityState.Unknown,
            screenOrigin: ScreenOrigin = ScreenOrigin.PLP,
            useSecondImage: Boolean = false,
            variants: List<BundleProductCheckoutItem>? = null
        ): ProductState {
            // The orientation is fixed to VERTICAL, so the styles lookup and the additional-tag
            // lookup below always take their grid-cell branch and their list-cell branches are not
            // reached from here.
            val cellLayout = ProductCardOrientation.VERTICAL

            val customer = mapper.vennSharedPreferences.customer

            // A missing customer or a customer whose tag list is null yields false through the ==
            // true comparison, so such users are treated as retail.
            val isCustomerWholesaleCustomer =
                customer?.tags?.contains(mapper.vennConfig.infoConfig.wholesalePriceTag) == true

            // The precedence is the mid-or-highest flag, then the most-expensive flag, then lowest
            // as the default. With both flags true the mid-or-highest getter wins. On the retail
            // side the in-stock highest or lowest variation is preferred, falling back to the
            // overall one only when the in-stock getter returns null.
            val productVariationConfig = when {
                // The wholesale variation getters are used only when a wholesale price tag is
                // configured and this customer carries it.
                !mapper.vennConfig.infoConfig.wholesalePriceTag.isNullOrEmpty() && isCustomerWholesaleCustomer -> {
                    if (mapper.vennConfig.infoConfig.useMidPriceVariationOrHighest)
                        midOrHighestPricedVariationWholesale
                    else if (mapper.vennConfig.infoConfig.useMostExpensiveVariation)
                        highestPricedVariationWholesale
                    else
                        lowestPricedVariationWholesale
                }

                else -> {
                    if (mapper.vennConfig.infoConfig.useMidPriceVariationOrHighest)
                        midOrHighestPricedVariation
                    else if (mapper.vennConfig.infoConfig.useMostExpensiveVariation)
                        highestPricedVariationInStock ?: highestPricedVariation
                    else
                        lowestPricedVariationInStock ?: lowestPricedVariation
                }
            }

            // This is null when no variation was found; the price calls below then receive a null
            // state and isOnSale in the result falls back to false.
            val variationState = productVariationConfig?.toProductVariationState()

            val loyaltyBadges = mutableListOf<LoyaltyBadge>()

            // With no stored customer nothing is added, so a signed-out user gets an empty badge
            // list; otherwise badges keep the order of the config list.
            mapper.vennConfig.infoConfig.loyaltyBadges.forEach { loyaltyBadge ->
                if (mapper.vennSharedPreferences.customer != null) {
                    val currentCustomer = mapper.vennSharedPreferences.customer
                    // Despite the name, any() means one shared tag is enough: productTags [a, b]
                    // against product tags [b] matches. An empty productTags list never matches,
                    // so that badge is never shown.
                    val containsAllTags = loyaltyBadge.productTags.any { tag ->
                        tagsSeparated.contains(tag)
                    }
                    // A customer whose tags are null counts as matching none of the badge's
                    // customer tags.
                    val containsCustomerTags =
                        loyaltyBadge.customerTags.any { tag ->
                            return@any (currentCustomer?.tags?.contains(tag)
                                ?: false)
                        }

                    if (containsAllTags && containsCustomerTags) {
                        Timber.d("LOYALTY BADGE $loyaltyBadge MATCHED")
                    }

                    // Both checks must pass; a badge that matches only the product or only the
                    // customer is dropped.
                    if (containsAllTags && containsCustomerTags)
                        loyaltyBadges.add(loyaltyBadge)
                }
            }

            val priceState = when {
                // A full price with discount info is shown only when the product is no preview and
                // is in stock; otherwise PriceState.None still carries the formatted price.
                !isPreview(mapper.vennConfig.infoConfig) &&
                        !isOutOfStock(mapper.vennConfig.infoConfig) -> {
                    // Price and compare-at price both come from the calculator for the chosen
                    // variation state, so the shown price follows the variation picked above
                    // rather than a fixed one.
                    val priceDecimal = mapper.priceCurrencyHandler.getPrice(
                        product = this,
                        infoConfig = mapper.vennConfig.infoConfig,
                        state = variationState
                    )
                    val formattedPrice = mapper.currencyUtils.format2(
                        infoConfig = mapper.vennConfig.infoConfig,
                        decimal = priceDecimal,
                        null
                    )

                    val compareAtPriceDecimal =
                        mapper.priceCurrencyHandler.getCompareAtPrice(
                            product = this,
                            infoConfig = mapper.vennConfig.infoConfig,
                            variationState
                        )

                    // A discount is shown only when the compare-at price is strictly greater. For
                    // price 80 and compare-at 100, Discounted carries the formatted 100 and the
                    // percentage from StringResources. An equal or lower compare-at gives
                    // ProductDiscountState.None.
                    PriceState.OriginalPrice(
                        lowestPricedVariationPrice = formattedPrice,
                        discountState = when {
                            (compareAtPriceDecimal > priceDecimal) -> ProductDiscountState.Discounted(
                                originalPrice = mapper.currencyUtils.format2(
                                    infoConfig = mapper.vennConfig.infoConfig,
                                    decimal = compareAtPriceDecimal,
                                    null
                                ),
                                percentage = StringResources.formatDiscountPercentage(
                                    currentPrice = priceDecimal,
                                    originalPrice = compareAtPriceDecimal
                                )
                            )

                            else -> ProductDiscountState.None
                        }
                    )
                }

                else -> PriceState.None(
                    lowestPricedVariationPrice = mapper.currencyUtils.format2(
                        infoConfig = mapper.vennConfig.infoConfig,
                        decimal = mapper.priceCurrencyHandler.getPrice(
                            product = this,
                            infoConfig = mapper.vennConfig.infoConfig,
                            state = variationState
                        ),
                        null
                    )
                )
            }

            // The style object read from screen configurations is later used as the key into the
            // theme maps for additional cell tags; a missing entry casts to null.
            val styles = when {
                cellLayout == ProductCardOrientation.VERTICAL -> mapper.vennConfig.infoConfig.screenConfigurations[
                    ScreenConfigurations.ProductGridCell
                ] as VennStyles?
                else -> mapper.vennConfig.infoConfig.screenConfigurations[
                    ScreenConfigurations.ProductListCell
                ] as VennStyles?
            }

            val newInCornerTag = mapper.vennConfig.infoConfig.newInCornerTag

            // Only the first character is title-cased with the UK locale and the rest is left as
            // is, so "blue shirt" becomes "Blue shirt"; an empty name stays empty.
            val productName = name.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.UK) else it.toString()
            }

            val productImages = images(
                mapper.imagePreferenceContext,
                screenOrigin,
                mapper.vennConfig
            )
            // With useSecondImage the last image is taken, not the one at index 1, so a
            // single-image product shows the same picture either way. No images gives an empty URL
            // string.
            val productImageUrl = when {
                useSecondImage -> productImages.lastOrNull()?.url ?: ""

                else -> productImages.firstOrNull()?.url ?: ""
            }

            // Without a product list theme there are no cell tags, so the card gets no sale,
            // out-of-stock or matched tags.
            val productCellTags =
                mapper.vennConfig.themeConfig.productListTheme?.cellTags ?: emptyList()

            // Card tags are ordered as the sale tag first, then out-of-stock, then the tags
            // matched from the product's own tags.
            val productCardTags = mutableListOf<TagState>().apply {
                // The sale tag is added only for OriginalPrice with a Discounted state, so a
                // preview or out-of-stock product, which gets PriceState.None, never shows it.
                if ((priceState as? PriceState.OriginalPrice)?.discountState is ProductDiscountState.Discounted) {
                    val firstOrNull =
                        productCellTags.firstOrNull { it.type.equals(other = "sale", ignoreCase = true) }
                    firstOrNull?.let { toTagState ->
                        add(
                            element = TagState(
                                type = toTagState.type,
                                label = toTagState.title,
                                theme = toTagState.labelStyle,
                                iconTheme = null
                            )
                        )
                    }
                }
                // This uses the same out-of-stock check that made the price state None, so an
                // out-of-stock card shows this tag but never the sale tag.
                if (isOutOfStock(mapper.vennConfig.infoConfig)) {
                    val firstOrNull = productCellTags.firstOrNull {
                        it.type.equals(other = "outofstock", ignoreCase = true)
                    }
                    firstOrNull?.let { toTagState ->
                        add(
                            element = TagState(
                                type = toTagState.type,
                                label = toTagState.title,
                                theme = toTagState.labelStyle,
                                iconTheme = null
                            )
                        )
                    }
                }

                matchCellTags(
                    tagsSeparated = tagsSeparated,
                    cellTags = productCellTags
                ).run {
                    addAll(
                        elements = this
                    )
                }
            }

            // Alt text preference for the screen the product is shown on, else the general one
            val imageAltTagPreferences = mapper.vennConfig.infoConfig.imageAltTagPreferences
            // The elvis applies to the whole when, so the general preferred alt text is used both
            // for the four screens mapped to null and for listed screens whose preference is null.
            val preferredAltText = when (screenOrigin) {
                ScreenOrigin.PDP -> imageAltTagPreferences?.pdp
                ScreenOrigin.PLP -> imageAltTagPreferences?.plp
                ScreenOrigin.CART -> imageAltTagPreferences?.cart
                ScreenOrigin.ORDERS -> imageAltTagPreferences?.orders
                ScreenOrigin.WISHLIST -> imageAltTagPreferences?.wishlist
                ScreenOrigin.HOMEPAGE,
                ScreenOrigin.NONE,
                ScreenOrigin.LOYALTY,
                ScreenOrigin.SMART_SEARCH -> null
            } ?: mapper.imagePreferenceContext.altTextOfPreferredImages
            val altTextCollectionHandlePreferredImage =
                mapper.imagePreferenceContext.altTextCollectionHandlePreferredImage

            // A preferred alt text wins over the collection-handle preference. The media is split
            // into matching items first and the rest after, each keeping its original order. For
            // "front" with alts [back, front view, null], the result is [front view, back, null];
            // the match is a case-sensitive substring.
            val productMedia = when {
                !preferredAltText.isNullOrEmpty() -> {
                    val containsTextInAltText = media.filter {
                        it.altText?.contains(preferredAltText) == true
                    }

                    val otherAltTagImages = media.filter {
                        !(it.altText?.contains(preferredAltText) == true)
                    }
                    containsTextInAltText + otherAltTagImages
                }

                // In this branch the alt text is split on commas and trimmed, and the whole entry
                // must match exactly: "summer, sale" matches "sale" but "summer-sale" does not.
                !altTextCollectionHandlePreferredImage.isNullOrEmpty() -> {
                    val containsTextInAltText = media.filter {
                        it.altText?.split(",")?.map { text -> text.trim() }?.contains(
                            altTextCollectionHandlePreferredImage
                        ) == true
                    }

                    // This rest-list negates the split match above, so every item lands in
                    // exactly one of the two lists.
                    val otherAltTagImages = media.filter {
                        !(it.altText?.split(",")?.map { text -> text.trim() }?.contains(
                            altTextCollectionHandlePreferredImage
                        ) == true)
                    }
                    containsTextInAltText + otherAltTagImages
                }

                else -> media
            }

            // Arguments are positional and must follow the ProductState constructor order. A null
            // isRestockable becomes true. The subscription-only flag is set by the tag or by a
            // disabled one-time purchase. Images are fetched again for the URL list and the image
            // list with the same arguments used for productImages.
            return ProductState(
                id,
                variationState?.isOnSale ?: false,
                isOutOfStock(mapper.vennConfig.infoConfig),
                false,
                newInCornerTag != null && tags.contains(newInCornerTag),
                isRestockable ?: true,
                variations.any { it.sellingPlans.isNotEmpty() },
                isHighlighted,
                vendor.uppercase(Locale.UK),
                productName,
                priceState,
                shopifyCursor,
                productImageUrl,
                productUrl,
                productCardTags,
                matchCellTags(
                    tagsSeparated = tagsSeparated,
                    cellTags = when {
                        // The style object found above is the map key; a null style or a missing
                        // entry gives an empty list and therefore no additional tags.
                        cellLayout == ProductCardOrientation.VERTICAL -> {
                            mapper.vennConfig.themeConfig.productCellGridTheme[styles]?.additionalCellTags
                        }

                        else -> {
                            mapper.vennConfig.themeConfig.productCellListTheme[styles]?.additionalCellTags
                        }
                    } ?: emptyList()
                ),
                productQuantity,
                handle,
                options,
                variations.map { productVariation ->
                    productVariation.toProductVariationState()
                },
                metaFields?.map { metaFieldConfig ->
                    ProductMetaFieldState(
                        key = metaFieldConfig.key,
                        value = metaFieldConfig.value
                    )
                } ?: listOf(),
                relatedProducts,
                loyaltyBadges,
                isPreview(mapper.vennConfig.infoConfig),
                hasBundleProducts,
                variants,
                this,
                (productQuantity as? ProductQuantityState.Known)?.note,
                cheapestSellingPlan,
                mapper.currencyUtils.format2(
                    mapper.vennConfig.infoConfig,
                    cheapestSellingPlan?.price?.amount?.toString()?.toBigDecimal(),
                    cheapestSellingPlan?.price?.currencyCode
                ),
                tagsSeparated.contains(element = "subscription-only") || !isOneTimePurchaseEnabled(),
                shopTheLookProductIds,
                tagsSeparated,
                this.relatedCategory,
                images(
                    mapper.imagePreferenceContext,
                    screenOrigin,
                    mapper.vennConfig
                ).map { it.url },
                false,
                secondaryLabel,
                productMedia,
                images(
                    mapper.imagePreferenceContext,
                    screenOrigin,
                    mapper.vennConfig
                ),
                wholesalePricing,
                storeStock,
                productPreview,
                labels,
                productRelations,
                imageGalleries,
                badges,
                productType,
                vendor
            )
        }

        // For each product tag in order, the first config entry whose tag equals it ignoring case
        // becomes a TagState, and unmatched tags are dropped. A tag that appears twice yields two
        // TagStates, and entries with a null tag never match.
        fun matchCellTags(
            tagsSeparated: List<String>,
            cellTags: List<ProductCellTagConfigV2>
        ): ArrayList<TagState> {
            // For tags [New, x] and one config with tag "new", the result is a single TagState
            // built from that config, including its image theme.
            return tagsSeparated.mapNotNullTo(ArrayList()) { tag ->
                cellTags.firstOrNull { cellTagConfigV2 ->
                    cellTagConfigV2.tag?.equals(tag, ignoreCase = true) == true
                }?.let { cellTagConfigV2 ->
                    TagState(
                                type = cellTagConfigV2.type,
                                label = cellTagConfigV2.title,
                                theme = cellTagConfigV2.labelStyle,
                                iconTheme = cellTagConfigV2.imageTheme
                            )
                }
            }
        }

    }

}

// endregion
