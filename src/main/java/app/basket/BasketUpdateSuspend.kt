/*
 * Turns loaded data into screen state for the brands screen and the basket. updateMenus unpacks
 * successful menu and featured results and then clears the loading flag. buildBasketState maps
 * each basket line with a positive quantity to a ProductState, swaps in wholesale prices for
 * tagged customers and derives a discount label. It then sums the lines into a subtotal from those
 * same adjusted variations. Upsell products are mapped separately with an unknown quantity, and
 * everything is packed into BasketActions with the configured message and checkbox flag.
 */
package app.basket

import app.coroutine.state.StringResources
import app.result.AuthEventSuccess
import app.result.LoadResult
import checkout.BasketActions
import checkout.CartDependencies
import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.WishlistItem
import com.dorravex.model.api.brands.BrandItem
import com.dorravex.model.api.brands.CategoryMenu
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.basket.BasketTheme
import java.math.BigDecimal
import kotlinx.coroutines.flow.update

/**
 * Takes the outcomes of the menu and featured-brands loads; only a successful menu result changes
 * state beyond the loading flag.
 */
fun BrandsViewModel.updateMenus(
        menuResult: LoadResult<*>,
        featuredResult: LoadResult<*>,
        mappedWishList: List<BrandItem>,
    ) {
        // Anything other than AuthEventSuccess gives null and skips the menu update; a success
        // whose data is not a CategoryMenu makes the cast throw.
        val menu = (menuResult as? AuthEventSuccess)?.data as CategoryMenu?
        if (menu != null) {
            val mainBrands = menu.parents

            // A failed featured load still lets the main brands through, passing null featured
            // brands on.
            val featuredBrandsResult = (featuredResult as? AuthEventSuccess)?.data as CategoryMenu?
            val featuredBrands = featuredBrandsResult?.parents

            updateMenuState(mainBrands, featuredBrands, mappedWishList)
        }

        // Runs on every path, so loading stops even when the menu load failed.
        _state.update { it.copy(isLoading = false) }
    }

    /**
     * Builds a [ProductState] for each basket line item with a positive quantity, applying the
     * customer's wholesale pricing where it applies, maps the upsell products that are not already
     * in the basket and sums up the subtotal.
     */
internal fun CartDependencies.buildBasketState(
        basketProducts: List<Pair<Product, BasketItem>>,
        upsellProducts: List<Product>,
        wishlistItems: List<WishlistItem>,
    ): BasketActions {
        // Read once; a gift line shows an empty variation name instead of the matched one.
        val giftProductId = vennConfig.getInfoConfig().giftProduct?.productId

        // Lines with zero or negative quantity are dropped here, yet they still count when upsells
        // are filtered below.
        val basketProductStates = basketProducts.mapNotNull { (product, basketItem) ->
            if (basketItem.quantity <= 0) return@mapNotNull null

            val isWishList = wishlistItems.any { item ->
                item.productId == product.id
            }
            val variationName = if (product.id == giftProductId) {
                ""
            } else {
                // An unmatched variation id also gives an empty name.
                product.variations.firstOrNull { it.variationId == basketItem.variationId }?.variationName ?: ""
            }

            val quantityState = ProductQuantityState.Known(
                quantity = basketItem.quantity,
                variationId = basketItem.variationId,
                variationName = variationName,
                note = basketItem.note,
                sellingPlanId = basketItem.sellingPlanId,
                isLinkedItem = basketItem.isLinkedItem,
            )
            val productState = productMapper.buildProductState(
                product = product,
                isWishList = isWishList,
                basketQuantity = quantityState,
                screenOrigin = ScreenOrigin.CART,
                bundleProducts = basketItem.bundleProduct,
            )

            // Relies on buildProductState keeping the Known quantity passed in, since the cast
            // throws otherwise; first also throws if the variation list lacks that id.
            val selectedVariationId = (productState.basketQuantity as ProductQuantityState.Known).variationId
            val selectedVariation = productState.variations.first { it.id == selectedVariationId }
            // Each missing piece (no wholesale tag configured, no saved customer, tag absent from
            // the customer's tags, no wholesale entry for the variation) falls through to null,
            // and the trailing elvis restores the unadjusted variation.
            val selectedVariationUpdated = if (vennConfig.getInfoConfig().wholesalePriceTag != null) {
                vennSharedPreferences.getCustomer()?.let { customer ->
                    val customerTags = customer.tags
                    val wholesaleTag = vennConfig.getInfoConfig().wholesalePriceTag
                    if (customerTags?.contains(wholesaleTag) == true) {
                        productState.wholesalePricing.firstOrNull { it.variationId == selectedVariation.id }?.let {
                            // Only amounts present in the wholesale entry override; a price of
                            // 8.00 with no compare-at amount gives price 8.00 and keeps the
                            // original 10.00.
                            selectedVariation.copy(
                                price = it.price?.amount ?: selectedVariation.price,
                                originalPrice = it.compareAtPrice?.amount ?: selectedVariation.originalPrice,
                            )
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            } ?: selectedVariation

            // With price 8.00 and original 10.00 this takes the Discounted branch, while equal
            // prices give None; the displayed strings come from the price handler's values, not
            // the raw fields.
            val discount = if (selectedVariationUpdated.price < selectedVariationUpdated.originalPrice) {
                ProductDiscountState.Discounted(
                    originalPrice = currencyUtils.format2(
                        decimal = priceCurrencyHandler.getCompareAtPrice(
                            product = productState.product,
                            infoConfig = vennConfig.getInfoConfig(),
                            state = selectedVariationUpdated,
                        ),
                        infoConfig = vennConfig.getInfoConfig(),
                        currencyCode = null,
                    ),
                    percentage = StringResources.formatDiscountPercentage(priceCurrencyHandler.getPrice(
                        product = productState.product,
                        infoConfig = vennConfig.getInfoConfig(),
                        state = selectedVariationUpdated,
                    ),
                        priceCurrencyHandler.getCompareAtPrice(
                            product = productState.product,
                            infoConfig = vennConfig.getInfoConfig(),
                            state = selectedVariationUpdated,
                        ),
                    ),
                )
            } else {
                ProductDiscountState.None
            }

            // Only the selected variation is replaced, so the subtotal loop below reads the
            // wholesale-adjusted price.
            productState.copy(
                variations = productState.variations.map {
                    if (it.id == selectedVariationUpdated.id) selectedVariationUpdated else it
                },
                currentPrice = PriceState.OriginalPrice(
                    lowestPricedVariationPrice = currencyUtils.format2(
                        decimal = priceCurrencyHandler.getPrice(
                            product = productState.product,
                            infoConfig = vennConfig.getInfoConfig(),
                            state = selectedVariationUpdated,
                        ),
                        infoConfig = vennConfig.getInfoConfig(),
                        currencyCode = null,
                    ),
                    discountState = discount,
                ),
            )
        }

        // Filters against the raw basket list, so a product in the basket with zero quantity is
        // still kept out of the upsells.
        val recommendedProductsState = upsellProducts.filter { product ->
            basketProducts.none { it.second.productId == product.id }
        }.map { product ->
            val isWishList = wishlistItems.any { wishlistItem ->
                wishlistItem.productId == product.id
            }
            // Upsells carry an Unknown quantity and no screen origin argument.
            productMapper.buildProductState(
                product = product,
                isWishList = isWishList,
                basketQuantity = ProductQuantityState.Unknown,
            )
        }

        // The subtotal uses each selected variation's price from the price calculator, including
        // any wholesale adjustment shown per line. For example, two units at 12.50 add 25.00.
        var netPrice = BigDecimal.valueOf(0)
        basketProductStates.forEach { productState ->
            val basketQuantity = productState.basketQuantity as ProductQuantityState.Known
            // getPrice receives a null state when no variation matches the line's id.
            netPrice += with(priceCurrencyHandler) {
                getPrice(
                    product = productState.product,
                    infoConfig = vennConfig.getInfoConfig(),
                    state = productState.variations.firstOrNull {
                        it.id == basketQuantity.variationId
                    },
                ).times(other = basketQuantity.quantity.toBigDecimal())
            }
        }

        // messages is a one-item list when a basket message is configured, otherwise empty;
        // checkboxState is true when the resolved basket theme, its footer or its checkbox theme
        // is missing.
        return BasketActions(
            basketTotal = netPrice,
            basketItems = basketProductStates,
            upsellProducts = recommendedProductsState,
            messages = vennConfig.getInfoConfig().basketMessage?.let { listOf(it) } ?: emptyList(),
            checkboxState = (VennStyles.getTheme(
                vennConfig.getThemeConfig().basketTheme,
                vennConfig.getInfoConfig(),
                ScreenConfigurations.BasketListCell,
            ).theme as BasketTheme?)?.footer?.checkboxTheme == null,
        )
    }
