package com.dorravex.model.shared

import com.dorravex.model.api.BasketItem
import com.dorravex.model.api.Category
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.api.product.JudgeMeResponse
import com.dorravex.model.api.product.ProductBundleState
import com.dorravex.model.config.Customer
import com.dorravex.model.shared.product.ProductRecommendationKey
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.loyalty.AndroidWalletResponse
import com.dorravex.model.vlayout.VCustomImageGridItem
import com.dorravex.model.vlayout.VImageCarouselImageConfig
import java.util.Locale

/**
 * Wrapper class that holds all display data for a page
 */
data class PageData(
    val imageCarouselConfigs: Map<String, List<VImageCarouselImageConfig>>,
    val customImageGridList: Map<String, List<VCustomImageGridItem>>,
    val wishlistItems: Map<String, List<ProductState>>,
    val recommendedListState: Map<ProductRecommendationKey, List<ProductState>>,
    val blogPostList: Map<String, List<BlogPost>>,
    val categoryList: Map<String, List<Category>>,
    val productState: ProductState?,
    val judgeMeResponseState: JudgeMeResponse?,
    val optionsSelector: List<OptionsSelectorItem> = emptyList(),
    val productBundle: ProductBundleState? = null,
    val customer: Customer? = null,
    val basketItems: List<BasketItem> = emptyList(),
    val currentLocale: Locale? = null,
    val selectedLanguage: String? = null,
    val selectedCurrencyCode: String? = null,
    val loyaltySummary: LoyaltySummaryResponse? = null,
    val walletInfo: AndroidWalletResponse? = null,
    val apiBaseUrl: String? = null,
    val similarProducts: List<ProductState> = emptyList(),
)
