package com.dorravex.model.config

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.basket.BasketWishlistThemeConfig
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.booking.AppointmentTheme
import com.dorravex.model.theme.booking.BookingTheme
import com.dorravex.model.theme.booking.CalendarTheme
import com.dorravex.model.theme.brands.BrandsTheme
import com.dorravex.model.theme.filter.FiltersTheme
import com.dorravex.model.theme.homepage.ConciergeTheme
import com.dorravex.model.theme.homepage.HomepageTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import com.dorravex.model.theme.login.LoginTheme
import com.dorravex.model.theme.login.OtpTheme
import com.dorravex.model.theme.loyalty.LoyaltyTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.notifaction.NotificationsTheme
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.ProductListTheme
import com.dorravex.model.theme.plp.ProductPageThemeConfig
import com.dorravex.model.theme.plp.QuantityPickerTheme
import com.dorravex.model.theme.plp.super_cell.BadgesTheme
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.startscreen.StartScreenTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.theme.webview.WebViewTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import kotlinx.serialization.Serializable

/**
 * The store's theme, part of the info config. A screen that comes in several styles keeps one
 * theme per style, picked with VennStyles.getTheme by the style of that screen in
 * InfoConfig.screenConfigurations; the other screens have one theme each. The flat colour, font
 * and size fields are the older, app-wide settings that screens fall back to.
 */
@Serializable
data class ThemeConfig(
    // Themes per style
    val accountDetailsTheme: Map<VennStyles, AccountDetailsTheme> = emptyMap(),
    val profileTheme: Map<VennStyles, AccountTheme> = emptyMap(),
    val addressesTheme: Map<VennStyles, AddressesTheme> = emptyMap(),
    val addressListTheme: Map<VennStyles, AddressListTheme> = emptyMap(),
    val basketTheme: Map<VennStyles, BasketTheme> = emptyMap(),
    val blogTheme: Map<VennStyles, BlogTheme> = emptyMap(),
    val categoryCellTheme: Map<VennStyles, ListCellTheme> = emptyMap(),
    val conciergeTheme: Map<VennStyles, ConciergeTheme> = emptyMap(),
    val imagesShowcase: Map<VennStyles, ImageShowcaseTheme> = emptyMap(),
    val firstInstallOnboardingTheme: Map<VennStyles, OnboardingTheme> = emptyMap(),
    val loginTheme: Map<VennStyles, LoginTheme> = emptyMap(),
    val signupTheme: Map<VennStyles, LoginTheme> = emptyMap(),
    val forgotPasswordTheme: Map<VennStyles, LoginTheme> = emptyMap(),
    val otpTheme: Map<VennStyles, OtpTheme> = emptyMap(),
    val loyaltyTheme: Map<VennStyles, LoyaltyTheme> = emptyMap(),
    val orderTheme: Map<VennStyles, OrderTheme> = emptyMap(),
    val ordersTheme: Map<VennStyles, OrdersTheme> = emptyMap(),
    val productCellGridTheme: Map<VennStyles, ProductCellTheme> = emptyMap(),
    val productCellListTheme: Map<VennStyles, ProductCellTheme> = emptyMap(),
    val settingsTheme: Map<VennStyles, SettingsTheme> = emptyMap(),
    val shopTheme: Map<VennStyles, ShopTheme> = emptyMap(),
    val startScreenTheme: Map<VennStyles, StartScreenTheme> = emptyMap(),
    val storePasswordTheme: Map<VennStyles, StorePasswordTheme> = emptyMap(),
    val storeLocationsTheme: Map<VennStyles, StoreLocationsTheme> = emptyMap(),
    val storyTheme: Map<VennStyles, StoryTheme> = emptyMap(),
    val wishlistTheme: Map<VennStyles, WishlistTheme> = emptyMap(),

    // One theme each
    val accountTheme: AccountTheme? = null,
    val childShopTheme: ShopTheme? = null,
    val productPageTheme: ProductPageThemeConfig? = null,
    val productListTheme: ProductListTheme? = null,
    val basketWishlistTheme: BasketWishlistThemeConfig? = null,
    val homepageTheme: HomepageTheme? = null,
    val navigationBar: NavigationBarTheme? = null,
    val tabBar: TabBarTheme? = null,
    val webViewTheme: WebViewTheme? = null,
    val badgesTheme: BadgesTheme? = null,
    val filtersTheme: FiltersTheme? = null,
    val calendarTheme: CalendarTheme? = null,
    val bookingTheme: BookingTheme? = null,
    val appointmentTheme: AppointmentTheme? = null,
    val restockModalTrayTheme: RestockModalTrayTheme? = null,
    val notificationsTheme: NotificationsTheme? = null,
    val quantityPickerCustomTheme: QuantityPickerTheme? = null,
    val splashVideo: SplashVideoTheme? = null,
    val brandsTheme: BrandsTheme? = null,
    val cornerTagsV3: List<CornerTag?> = emptyList(),
    val bottomSheetCornerOverride: Int? = null,
    val collectionHeight: Int? = null,
    val loyaltyProgramName: String? = null,

    // App-wide colours
    val mainBackgroundColor: ColorConfig? = null,
    val backgroundColor: ColorConfig? = null,
    val accountBackgroundColor: ColorConfig? = null,
    val accountContainerBackgroundColor: ColorConfig? = null,
    val formBackgroundColor: ColorConfig? = null,
    val formContainerBackgroundColor: ColorConfig? = null,
    val loginBackgroundImageUrl: String? = null,
    val loadingIndicatorColor: ColorConfig = ColorConfig("#000000"),
    val saleColor: ColorConfig? = null,
    val badgeColor: ColorConfig = ColorConfig("#000000"),
    val badgeTextColor: ColorConfig = ColorConfig("#FFFFFF"),
    val selectedIconColor: ColorConfig = ColorConfig("#000000"),
    val defaultIconColor: ColorConfig = ColorConfig("#000000"),
    val deleteTintColor: ColorConfig? = null,
    val shoppableInstagramTheme: ShoppableInstagramTheme? = null,
    val blogCategoryColours: List<ColorConfig> = emptyList(),
    val blogCategoryImages: List<String>? = null,

    // Tab bar
    val tabBarBackgroundColor: ColorConfig = ColorConfig(""),
    val tabBarFontType: String? = null,
    val tabBarFontSize: Float? = null,
    val tabBarFontColor: ColorConfig = ColorConfig("#000000"),
    val tabBarFontTypeSelected: String? = null,
    val tabBarFontSizeSelected: Float? = null,
    val tabBarFontColorSelected: ColorConfig = ColorConfig("#000000"),
    val removeTabBarItemsText: Boolean? = null,

    // Buttons
    val ctaBackgroundColor: ColorConfig? = null,
    val ctaTitleColor: ColorConfig = ColorConfig("#FFFFFF"),
    val ctaBorderColor: ColorConfig? = null,
    val ctaBorderWidth: Float? = null,
    val ctaCornerRadius: Float? = null,
    val ctaGradient: List<ColorConfig>? = null,

    // Tags
    val tagFontType: String? = null,
    val tagTitleColor: ColorConfig? = null,
    val tagSelectedTitleColor: ColorConfig? = null,
    val tagBackgroundColor: ColorConfig? = null,
    val tagSelectedBackgroundColor: ColorConfig? = null,
    val tagBorderColor: ColorConfig? = null,
    val tagSelectedBorderColor: ColorConfig? = null,
    val tagBorderWidth: Float? = null,
    val tagBorderRadius: Float? = null,

    // Text fields and search
    val textFieldTextColor: ColorConfig? = null,
    val textFieldBorderColor: ColorConfig? = null,
    val textFieldBorderWidth: Float? = null,
    val textFieldBorderRadius: Float? = null,
    val textFieldPlaceholderColor: ColorConfig? = null,
    val searchPlaceholder: String? = null,
    val searchFieldShowSearchIcon: Boolean? = null,

    // Basket
    val basketCTAButtonColor: ColorConfig? = null,
    val basketCTAUppercase: Boolean? = null,
    val filterCTAColor: ColorConfig? = null,
    val basketDisplayPercentageOff: Boolean = false,
    val basketLabelFontSize: Int? = null,
    val basketMessageFontType: String? = null,
    val basketPriceFontType: String? = null,
    val basketProductPriceColor: ColorConfig? = null,
    val basketProductPriceFontSize: Float? = null,
    val basketProductTitleColor: ColorConfig? = null,
    val basketProductTitleFontSize: Float? = null,
    val basketProductTitleFontType: String? = null,
    val basketCellCapitalizeProductTitle: Boolean = false,
    val basketCellPriceFontColor: ColorConfig? = null,
    val basketCellPriceFontSize: Float? = null,
    val basketCellPriceFontType: String? = null,
    val basketCellProductTitleFontColor: ColorConfig? = null,
    val basketCellProductTitleFontSize: Float? = null,
    val basketCellProductTitleFontType: String? = null,

    // Brands
    val brandSectionTitleFontType: String? = null,
    val brandSectionTitleFontSize: Float? = null,
    val brandSectionTitleColor: ColorConfig? = null,
    val brandSectionTitleCapitalised: Boolean? = null,
    val brandSectionItemFontType: String? = null,
    val brandSectionItemFontSize: Float? = null,
    val brandSectionItemColor: ColorConfig? = null,
    val brandSectionItemCapitalised: Boolean? = null,

    // Product bundle (the bundle chooser screen reads it as the theme's productBundle)
    val productBundle: BundleTheme? = null,
) {
    /**
     * The logo of the first homepage's navigation bar, if the homepage theme sets one.
     */
    fun logoOverride(): HomepageThemeNavLogo? = homepageTheme?.logoOverride()
}

/** The shoppable Instagram post screen's theme: its close button. */
@Serializable
data class ShoppableInstagramTheme(
    val closeButton: com.dorravex.model.theme.base.LabelTheme? = null,
)
