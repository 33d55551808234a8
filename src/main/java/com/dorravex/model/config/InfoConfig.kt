/*
 * Holds the decoded app configuration as a single value made of vals. Decoding fills only the keys
 * present, and anything missing takes its default. Lists and maps therefore come out empty rather
 * than null unless they are declared nullable. Booleans mostly default to false, but showLogout
 * and showBottomNavigation default to true, priceDecimalPlaces to 2 and heightMultiplier to 1.0.
 * The keys of screenConfigurations are decoded with ScreenConfigurationsSerializer rather than by
 * the enum's own serial names. The JSON key isPhoneNumberRequired lands in phoneNumberRequired,
 * which callers read through isPhoneNumberRequired().
 */
package com.dorravex.model.config

import com.dorravex.model.api.Tag
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.basket.CheckoutInfo
import com.dorravex.model.theme.plp.ProductsFromOrdersConfig
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.product.ProductCellOptionsConfiguration
import com.dorravex.model.theme.profile.ProfileSocialMediaConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The store's app configuration, as `GET info` returns it: the store, its markets and languages,
 * the style of each screen, the tab bar, the CMS pages and the switches of each feature. Every
 * field has a default, so a store sends only what it sets.
 */
@Serializable
data class InfoConfig(
    // Store and markets
    val storeKey: String = "",
    val storeUrl: String = "",
    val privateStorefrontAccessToken: String? = null,
    val isDropStore: Boolean = false,
    val currencyCode: String? = null,
    val currencyCodes: List<String>? = null,
    val priceDecimalPlaces: Int = 2,
    val enabledLanguages: List<String> = emptyList(),
    val countryLanguages: Map<String, List<String>>? = null,
    val countryMappings: Map<String, String> = emptyMap(),
    val marketsConfig: List<MarketsConfig>? = null,
    val internationalPricingOptions: List<InternationalPricingOption> = emptyList(),
    val defaultInternationalPricingOptions: InternationalPricingOption? = null,
    val defaultCountryAddress: String = "",
    val defaultPhoneRegion: String? = null,
    val useShippingDestinationsInCountryList: Boolean = false,
    val addressRules: List<AddressRulesConfig> = emptyList(),
    val uniqueCustomerTags: List<UniqueCustomerTag> = emptyList(),

    // Screens, tab bar and pages
    val screenConfigurations: Map<@Serializable(with = ScreenConfigurationsSerializer::class) ScreenConfigurations, VennStyles> = emptyMap(),
    // How a screen is presented, by screen name ("filter", "basketWishlist"): modal or full.
    val screenType: Map<String, ScreenType>? = null,
    val vennTabBarItems: List<TabBarItem>? = null,
    val initialTabBarIndex: Int = 0,
    val hideTabBarOnDownwardsScroll: Boolean = false,
    val displayBadgeOnShop: Boolean = false,
    val homepages: List<List<ModuleConfig>> = emptyList(),
    val secondaryHomepageIndex: Int = 0,
    val productPage: List<ModuleConfig> = emptyList(),
    val theme: ThemeConfig = ThemeConfig(),
    val shopMenu: List<String> = emptyList(),
    val brandMenuHandle: String = "",
    val brandsConfig: BrandsConfig? = null,
    val tabbedMenu: Boolean = false,
    val splitDiscover: Boolean = false,
    val discoverImagePreferences: List<DiscoverImagePreference>? = null,
    val imageAltTagPreferences: ImageAltTextPreferences? = null,
    val categoryImages: Map<String, String> = emptyMap(),
    val brandImagesOnBrandPage: Boolean = false,
    val discoverImageOverride: Map<String, String>? = null,
    val discoverCategoryImages: Map<String, String> = emptyMap(),
    val onBoardNavigation: List<OnBoardNavigation>? = null,
    val showSettingsAtStart: Boolean = false,
    val alwaysShowStatusBar: Boolean? = null,
    val showBottomNavigation: Boolean = true,
    val accountStatusBarColor: String? = null,
    val homepageLeftSettingsNavigation: Boolean = false,
    val homepageLeftShopNavigation: Boolean = false,
    val homepageLeftAccountNavigation: Boolean = false,
    val homepageRightShopNavigation: Boolean = false,
    val homepageRightBlogNavigation: Boolean = false,
    val homepageRightBasketNavigation: Boolean = false,
    val wishlistAndBasketNavigationMenu: Boolean = false,
    val accountAndBasketNavigationMenu: Boolean = false,
    val navigationBasket: Boolean = false,
    val navigationAccount: Boolean = false,

    // Products
    val wholesalePriceTag: String? = null,
    val useMostExpensiveVariation: Boolean = false,
    val useMidPriceVariationOrHighest: Boolean = false,
    val showFromPrice: Boolean = false,
    val productPreviewTag: String? = null,
    val newInCornerTag: String? = null,
    val cornerTagsV3: List<CornerTag?> = emptyList(),
    val loyaltyBadges: List<LoyaltyBadge> = emptyList(),
    val productCellOptionsConfiguration: ProductCellOptionsConfiguration = ProductCellOptionsConfiguration(),
    val heightMultiplier: Double = 1.0,
    val productAspectRatio: Float? = null,
    val fullWidthProductList: Boolean = false,
    val stickyProductCTAs: Boolean = false,
    val quickAddV2: Boolean = false,
    val restockNotifications: Boolean = false,
    val storeStockConfig: StoreStockConfig? = null,
    val sizeGuideService: SizeGuideService? = null,
    val countdownTimezone: String? = null,
    val customFilters: Map<String, List<Tag>> = emptyMap(),
    val useFiltersV2: Boolean? = null,
    // Searches get the product list's filter and sort buttons
    val enableSearchFilters: Boolean? = null,
    val shopSmartSearch: Boolean = false,
    val shouldFilterStoreProducts: Boolean = false,
    val storyCollectionLinkConfig: StoryCollectionLinkConfig? = null,
    val wishlistUpsellCategoryId: String? = null,
    val occasionsCategoryId: String? = null,

    // Basket and checkout
    val basketTitle: String? = null,
    val basketMessage: String? = null,
    val basketBookmarks: Boolean = false,
    val basketBookmarkStyle: String? = null,
    val giftProduct: GiftProductConfig? = null,
    val basketUpsellCategoryId: String? = null,
    val basketUpsellRecommendationType: RecommendationTypes? = null,
    val freeShippingInfo: FreeShippingInfo? = null,
    val swipeToDeleteInBasket: Boolean = false,
    val checkoutConfig: CheckoutConfig? = null,
    val checkoutInfo: CheckoutInfo? = null,

    // Account
    val accountRequired: Boolean = false,
    val isGuestProfileEnabled: Boolean = false,
    val profileV2: Boolean = false,
    val profileFooterHidden: Boolean = false,
    val authenticationType: AuthType? = null,
    val loginRedirect: String? = null,
    @SerialName("isPhoneNumberRequired")
    val phoneNumberRequired: Boolean = false,
    val showLogout: Boolean = true,
    val userConfig: UserConfig = UserConfig(),
    val useSmartOrders: Boolean = false,
    val orderConfig: OrderConfig? = null,
    val profileSocialMedia: ProfileSocialMediaConfig? = null,
    val profilePhoneLink: String? = null,
    val profileWhatsappLink: String? = null,
    val profileReturnsLink: String? = null,
    val emailLink: String? = null,
    val copyrightText: String? = null,
    val settingsLinks: List<LinkConfig> = emptyList(),
    val conciergeLinks: List<LinkConfig> = emptyList(),
    val customerTagMessages: List<CustomerTagMessage> = emptyList(),
    val customerTagUserProperties: List<CustomerTagUserProperty>? = null,
    val customerTagPushTopics: List<String>? = null,
    val overrideStrings: OverrideString? = null,

    // Loyalty, blog and content
    val loyaltyInfo: LoyaltyInfo? = null,
    val loyaltyLion: Boolean = false,
    val goAffProExpiration: Long = 0,
    val blogCategories: Boolean = false,
    val blogCategoryTags: List<BlogCategoryTags>? = null,
    val blogCategoryMenu: List<BlogCategoryMenuItem>? = null,
    val blogAllCategory: Boolean = false,
    val defaultBlogTag: String? = null,
    val articleShoppableProductsMetafieldKey: String? = null,
    val instagramConfig: InstagramConfig? = null,
    val instagramService: String? = null,
    val liveShoppingService: LiveShoppingService? = null,
    val bambuserServiceUrl: String? = null,
    val attachmentsConfig: AttachmentsConfig? = null,

    // Notifications
    val pushSettings: List<PushSettings> = emptyList(),
    val automaticPushNotifications: List<AutomaticPushNotification>? = null,
    val abandonedBasketPushNotification: String? = null,
    val abandonedBasketPushNotificationTime: Int? = null,
    val productsFromOrders: ProductsFromOrdersConfig? = null,
    val registerPurchasedProductHandlesAsPushTopics: Boolean = false,

    // Services
    val chatConfig: ChatConfig? = null,
    val zendeskUrl: String? = null,
    val zendeskAppId: String? = null,
    val zendeskClientId: String? = null,
    val freshChatDomain: String? = null,
    val freshChatAppID: String? = null,
    val freshChatAppKey: String? = null,
    val intercomAndroidApiKey: String = "",
    val intercomAppId: String = "",
    val whatsappLink: String? = null,
    val liveChatKey: String? = null,
    val conciergeButton: Boolean = false,
    val auth0Domain: String? = null,
    val auth0ClientId: String? = null,
    val appsFlyerConfig: AppsFlyerConfig? = null,
    val cdmConfig: CdmConfig? = null,
    val advancedFeatures: AdvancedFeatures? = null,
    val storePassword: StorePasswordConfig? = null,
    val lockScreenConfig: LockScreenConfig? = null,
    val deliveryInfo: DeliveryInfo? = null,
    val systemInfo: SystemInfo? = null,
    // The in-app web view: cart request interception and the product links kept in it
    val webViewConfig: WebViewConfig? = null,

    // Presentation: how category lists draw their cells, and how prices show the currency
    // ("currencyISO" for the ISO code, otherwise the symbol)
    val categoryStyle: CategoryStyle? = null,
    val currencyStyle: String? = null,
    // The stores an appointment can be booked at
    val stores: List<Store> = emptyList(),
    // Loyalty tiers by customer tag (a label's ${customer:tier} placeholder)
    val customerTiers: List<CustomerTiers>? = null,
    // Related searches the shop screen offers under a focused search bar
    val searchSuggestions: List<String> = emptyList(),
    // Script the login web view runs on its page (DispatchTask type 25)
    val webRenderRules: String? = null,
) {
    // Returns phoneNumberRequired as decoded from the isPhoneNumberRequired key, or false when
    // that key is absent. A property named isPhoneNumberRequired would get a JVM getter with this
    // same signature, so the field and this function could not share the name.
    fun isPhoneNumberRequired(): Boolean = phoneNumberRequired
}
