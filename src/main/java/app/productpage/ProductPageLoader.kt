/*
 * Fills the product page's UI state from a Product and starts coroutines that refresh or extend
 * it. A null product only clears the sticky CTA. A product with shop-the-look ids and no
 * variations gets an outfit picker filled by two parallel fetches, and nothing else happens for
 * it. For any other product, the code builds a ProductState, filters the configured page modules
 * against it, and preselects choices where only one exists. It then picks sticky button themes,
 * publishes the state with loading turned off, launches the background loaders on viewModelScope,
 * and records the view. Every change is a copy of the current UI state made inside update or
 * updateUiState.
 */
package app.productpage

import androidx.lifecycle.viewModelScope
import app.di.ConfigManager
import app.storefront.LayoutDataLoader
import app.data.loaders.ProductStateUpdater
import com.dorravex.model.api.product.Product
import com.dorravex.model.config.ModuleType
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.vlayout.VSingleVariationSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Loads [product] into the product page state and starts the page's background loaders.
 */
internal suspend fun ProductPageViewModel.loadProductPage(product: Product?) {
    // When there is no product, only stickyCTAState is cleared; modules, loading flag and data
    // keep whatever they held before.
    if (product == null) {
        mutableUiState.update {
            it.copy(stickyCTAState = null)
        }
        return
    }

    // A look: no variations of its own, only the products of its look to pick from.
    if (!product.shopTheLookProductIds.isNullOrEmpty() && product.variations.isEmpty()) {
        // The two coroutines below share this local var. Each copies its current value when it
        // resumes, so whichever fetch finishes second publishes both the product and the outfit
        // products.
        var outfitPickerState = OutfitPickerState(null, emptyList(), emptyList())

        viewModelScope.launch {
            // first() takes only the first emission of the flow, and getOrNull turns a failed
            // result into a null product in the picker.
            val fetchedProduct = productDetailsRepository.fetchProductFlow(product.id).first().getOrNull()
            outfitPickerState = outfitPickerState.copy(product = fetchedProduct)

            mutableUiState.update {
                it.copy(outfitPickerState = outfitPickerState)
            }
        }

        //NOTE - Set bundle products
        viewModelScope.launch {
            // orEmpty gives an empty id list if the property reads as null here, since the earlier
            // null check does not carry into this lambda.
            val fetchedOutfitProducts = productDetailsRepository.productsRepository.getProductsByIds(product.shopTheLookProductIds.orEmpty())
            outfitPickerState = outfitPickerState.copy(outfitProducts = fetchedOutfitProducts)

            mutableUiState.update {
                it.copy(outfitPickerState = outfitPickerState)
            }
        }

        // A look returns here, so it gets no product state, modules, sticky CTA, background
        // loaders, recently viewed entry or analytics event.
        return
    }

    // This flag is read once and reused by the background rebuild further down, so that rebuild
    // does not reflect wishlist changes made in between.
    val isWishlisted = wishlistRepository.containsProduct(product.id)

    val productState = productStateMapper.buildProductState(product, isWishlisted)
    // vennConfig must be a ConfigManager at runtime, or this cast throws. The result holds only
    // the modules that filterVisibleModules keeps for this product state.
    var pageLayout = pageService.filterVisibleModules((vennConfig as ConfigManager).productPages, productState)

    // Only the first single-variation selector module is considered if the layout holds several.
    val singleVariationSelectorModuleConfig = pageLayout.find { it.moduleType == ModuleType.VSingleVariationSelector }
    if (singleVariationSelectorModuleConfig != null) {
        val singleVariationSelector = singleVariationSelectorModuleConfig.newAttributes as VSingleVariationSelector
        val showVariationSelector = productState.shouldShowSingleVariation()
        // The module is removed only when alwaysShow is exactly false. For example, with
        // shouldShowSingleVariation false and alwaysShow null, the module stays and the code moves
        // on to the single-variation check.
        if (!showVariationSelector && singleVariationSelector.alwaysShow == false) {
            pageLayout = pageLayout.toMutableList().apply {
                remove(singleVariationSelectorModuleConfig)
            }
        } else if (productState.variations.count() == 1) {
            val variationState = productState.variations.firstOrNull()
            if (variationState != null) {
                mutableUiState.update {
                    it.copy(userPageInputData = it.userPageInputData.copy(selectedVariation = variationState))
                }
            }
        }
    }

    mutableUiState.update {
        it.copy(
            modules = pageLayout,
        )
    }

    // This is the same variation list as productState's, passed later to buildOptionSelectorItems.
    val pageVariation = productState.variations
    // The sticky button themes come from one of three branches. If all five stickyCta entries are
    // null, the result depends on infoConfig.stickyProductCTAs. Otherwise the stickyCta themes are
    // used as they are. For example, a config with only notifyMe set takes the last branch, with a
    // null buy-now theme.
    mutableUiState.update { pdpState ->
        pdpState.copy(
            stickyCTAState = if (vennConfig.themeConfig.productPageTheme?.stickyCta?.addToBasket == null &&
                vennConfig.themeConfig.productPageTheme?.stickyCta?.buyNow == null &&
                vennConfig.themeConfig.productPageTheme?.stickyCta?.addToWishlist == null &&
                vennConfig.themeConfig.productPageTheme?.stickyCta?.comingSoon == null &&
                vennConfig.themeConfig.productPageTheme?.stickyCta?.notifyMe == null
            ) {
                // No sticky CTA themes configured: fall back to the regular button themes when sticky CTAs are enabled
                if (vennConfig.infoConfig.stickyProductCTAs) {
                    // This fallback builds LabelThemes from the regular buy-now and add-to-basket
                    // button fields. A missing field becomes 0, "regular" or the fallback colour
                    // string, and a null productPageTheme leaves both themes null. Wishlist is
                    // disabled in this branch.
                    StickyButtonState(
                        buyNowTheme = vennConfig.themeConfig.productPageTheme?.let { productPageTheme ->
                            LabelTheme(
                                textAlignment = LabelAlignment.Center,
                                padding = Padding(0, 0, 0, 0),
                                borderStyle = BorderStyle(
                                    cornerRadius = productPageTheme.buyNowButtonCornerRadius ?: 0,
                                    width = productPageTheme.buyNowButtonBorderWidth ?: 0,
                                    color = productPageTheme.buyNowButtonBorderColor?.color ?: "#00FFFFFF"
                                ),
                                backgroundColor = productPageTheme.buyNowButtonColor?.color ?: "#00FFFFFF",
                                textStyle = TextStyle(
                                    fontStyle = productPageTheme.buyNowButtonFontType ?: "regular",
                                    fontSize = productPageTheme.buyNowButtonFontSize ?: 0,
                                    textColor = productPageTheme.buyNowButtonTitleColor?.color ?: "#00FFFFFF",
                                    capitalise = productPageTheme.buyNowButtonCapitalized ?: false,
                                    null,
                                    1.0f,
                                    null,
                                    null
                                )
                            )
                        },

                        addToBagTheme = vennConfig.themeConfig.productPageTheme?.let { productPageTheme ->
                            LabelTheme(
                                textAlignment = LabelAlignment.Center,
                                padding = Padding(0, 0, 0, 0),
                                borderStyle = BorderStyle(
                                    cornerRadius = productPageTheme.addToBasketButtonCornerRadius ?: 0,
                                    width = productPageTheme.addToBasketButtonBorderWidth ?: 0,
                                    color = productPageTheme.addToBasketButtonBorderColor?.color ?: "#00FFFFFF"
                                ),
                                backgroundColor = productPageTheme.addToBasketButtonColor?.color ?: "#00FFFFFF",
                                textStyle = TextStyle(
                                    fontStyle = productPageTheme.addToBasketButtonFontType ?: "regular",
                                    fontSize = productPageTheme.addToBasketButtonFontSize ?: 0,
                                    textColor = productPageTheme.addToBasketButtonTitleColor?.color ?: "#00FFFFFF",
                                    capitalise = productPageTheme.addToBasketButtonCapitalized ?: false,
                                    null,
                                    1.0f,
                                    null,
                                    null
                                )
                            )
                        },

                        comingSoonTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.comingSoon,

                        notifyMeTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.notifyMe,

                        addToWishlistEnabled = false,

                        quantityPickerTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.quantityPicker,

                        wishlistTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.wishlist,

                        shareTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.share,

                        notificationOptions = vennConfig.themeConfig.productPageTheme?.stickyCta?.notificationOptions
                    )
                } else {
                    // With sticky CTAs turned off, the state is still non-null, but every theme in
                    // it is null.
                    StickyButtonState(
                        buyNowTheme = null,
                        addToBagTheme = null,
                        comingSoonTheme = null,
                        notifyMeTheme = null,
                        addToWishlistEnabled = false,
                        quantityPickerTheme = null,
                        wishlistTheme = null,
                        shareTheme = null,
                        notificationOptions = null
                    )
                }
            } else {
                // addToWishlistEnabled is true only when the addToWishlist entry equals true; a
                // null entry counts as disabled.
                StickyButtonState(
                    buyNowTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.buyNow,

                    addToBagTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.addToBasket,

                    comingSoonTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.comingSoon,

                    notifyMeTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.notifyMe,

                    addToWishlistEnabled = vennConfig.themeConfig.productPageTheme?.stickyCta?.addToWishlist == true,

                    quantityPickerTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.quantityPicker,

                    wishlistTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.wishlist,

                    shareTheme = vennConfig.themeConfig.productPageTheme?.stickyCta?.share,

                    notificationOptions = vennConfig.themeConfig.productPageTheme?.stickyCta?.notificationOptions
                )
            },
            animatedCtaState = null
        )
    }
    // Loading is turned off here, before any background loader below has started or finished.
    updateUiState { it.copy(isLoading = false, data = it.data.copy(productState = productState)) }

    // This checks the unfiltered configured modules, not pageLayout, so an options selector hidden
    // for this product still triggers this block.
    if ((vennConfig as ConfigManager).productPages.any { it.moduleType == ModuleType.VOptionsSelector }) {
        LayoutDataLoader.buildOptionSelectorItems(productState, pageVariation)
            ?.also { optionSelectorItemList ->
                for (optionSelectorItem in optionSelectorItemList) {
                    // An option with a single in-stock value is auto-selected and left out of the
                    // visible list. For example, Size with one in-stock value is written into the
                    // selection map, while Size with two values is added to optionsSelector.
                    if (optionSelectorItem.optionValues.count() == 1 && optionSelectorItem.optionValues.first().isInStock) {
                        mutableUiState.update {
                            val selectedOptionsSelector = it.userPageInputData.selectedOptionsSelector.toMutableMap()
                            selectedOptionsSelector[optionSelectorItem.optionName] = optionSelectorItem.optionValues.first().valueName
                            it.copy(
                                userPageInputData = it.userPageInputData.copy(
                                    selectedOptionsSelector = selectedOptionsSelector
                                )
                            )
                        }
                    } else {
                        mutableUiState.update {
                            // The item is appended to whatever optionsSelector list the state
                            // already holds.
                            val optionsSelector = it.data.optionsSelector.toMutableList()
                            optionsSelector.add(optionSelectorItem)
                            it.copy(
                                data = it.data.copy(
                                    optionsSelector = optionsSelector
                                )
                            )
                        }
                    }
                }
            }
    }

    // This also reads the unfiltered config. It overwrites any selection made above with the first
    // variation, or with null when the product has none.
    if ((vennConfig as ConfigManager).productPages.any { it.moduleType == ModuleType.VSubscriptionSelector }) {
        mutableUiState.update {
            it.copy(
                userPageInputData = it.userPageInputData.copy(
                    selectedVariation = productState.variations?.firstOrNull()
                )
            )
        }
    }

    // hasBundleProducts is nullable, so a null value counts as false.
    if (productState.hasBundleProducts == true) {
        val productCode = productState.id
        viewModelScope.launch {
            // Because of the safe call, a null safeBasketState stays null; the loading flag is set
            // only when a state object already exists.
            mutableUiState.update {
                it.copy(
                    safeBasketState = it.safeBasketState?.copy(isLoading = true)
                )
            }

            var safeBasketProduct: Product? = null
            try {
                // This fetches the same product id again. An exception is logged, and the value
                // then stays null.
                val fetchResult = productDetailsRepository.fetchProductFlow(productCode).first()
                safeBasketProduct = fetchResult.getOrNull()
            } catch (e: Exception) {
                Timber.e(e)
            }

            // Loading is cleared whether or not the fetch succeeded.
            mutableUiState.update {
                it.copy(
                    safeBasketState = it.safeBasketState?.copy(
                        isLoading = false,
                        value = safeBasketProduct
                    )
                )
            }
        }
    }

    // This runs on Dispatchers.Default and replaces the product state with one built from a fresh
    // fetch, reusing the earlier wishlist flag.
    viewModelScope.launch(Dispatchers.Default) {
        // A failed fetch is logged and ends this launch, so the state update below is skipped and
        // the product state stays as it was.
        val updatedProduct = try {
            productDetailsRepository.fetchProductFlow(productState.id).first().getOrThrow()
        } catch (e: Exception) {
            Timber.e(e)
            return@launch
        }

        updateUiState { pdpState ->
            pdpState.copy(
                data = pdpState.data.copy(productState = productStateMapper.buildProductState(updatedProduct, isWishlisted))
            )
        }
    }

    viewModelScope.launch(Dispatchers.Default) {
        // Each loader runs in its own coroutine, so they progress concurrently and a long-running
        // one does not hold up the others.
        ProductStateRefresher(this@loadProductPage, productState)()
    }

    viewModelScope.launch(Dispatchers.Default) {
        // ProductStateUpdater is given the initially built productState, not the refetched one.
        updateUiState(ProductStateUpdater(refreshedProduct = productState))
    }

    viewModelScope.launch(Dispatchers.Default) {
        // The launching coroutine's own scope is passed in, so any children the lambda starts
        // belong to this coroutine.
        CtaLoadLambda(this@loadProductPage)(this)
    }

    viewModelScope.launch(Dispatchers.Default) {
        ProductDetailLoader(this@loadProductPage, productState)()
    }

    viewModelScope.launch(Dispatchers.Default) {
        // collectLatest never completes, so this coroutine lives as long as viewModelScope.
        ErrorLoggingLoader(this@loadProductPage)()
    }

    viewModelScope.launch(Dispatchers.Default) {
        // Like the CTA loader, this one receives the coroutine scope along with the initial
        // product state.
        ProductLoadLambda(this@loadProductPage, productState)(this)
    }

    viewModelScope.launch(Dispatchers.Default) {
        LocaleDataRefresher(this@loadProductPage)()
    }

    viewModelScope.launch(Dispatchers.Default) {
        app.productpage.ProductUrlRefresher(this@loadProductPage)()
    }

    viewModelScope.launch(Dispatchers.Default) {
        // The basket observer is also started on Dispatchers.Default, alongside the other loaders.
        observeBasketChanges()
    }

    // This runs as soon as the launches above are started, without waiting for them, and both
    // flags are passed as false whatever the wishlist state is.
    updateAnimatedCta(isInWishlist = false, isNotifyMe = false)

    // The recently viewed entry and the analytics event below are recorded only on this path,
    // never for a null product or a look.
    recentlyViewedRepository.addItem(product.id)

    analyticsRepository.trackViewProductEvent(product.id)
}
