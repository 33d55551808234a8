/*
 * Lists the screen and component configuration keys, each with a camelCase serialized name.
 * Serialization goes through ScreenConfigurationsSerializer instead of the generated enum
 * serializer, and Unknown is a dedicated constant.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The with argument replaces the plugin-generated serializer wherever this type is serialized by
 * default, so decoding behaviour comes from EnumIgnoreUnknownSerializer.
 */
@Serializable(with = ScreenConfigurationsSerializer::class)
enum class ScreenConfigurations {
    /**
     * Each SerialName is the lowercase-initial form of its constant, for example Profile is
     * written as profile, so renaming a constant leaves its SerialName unchanged.
     */
    @SerialName("profile") Profile,
    @SerialName("accountDetails") AccountDetails,
    @SerialName("brands") Brands,
    @SerialName("productList") ProductList,
    @SerialName("productGridCell") ProductGridCell,
    @SerialName("productListCell") ProductListCell,
    @SerialName("startScreen") StartScreen,
    @SerialName("basket") Basket,
    @SerialName("wishlist") Wishlist,
    @SerialName("shop") Shop,
    @SerialName("orders") Orders,
    /**
     * order, orders and orderScreen are three separate keys, as are forgotPassword and
     * forgotPasswordScreen further down.
     */
    @SerialName("order") Order,
    @SerialName("orderScreen") OrderScreen,
    @SerialName("blogTheme") BlogTheme,
    @SerialName("blogFeed") BlogFeed,
    @SerialName("storeSelector") StoreSelector,
    @SerialName("settings") Settings,
    @SerialName("categoryCellTheme") CategoryCellTheme,
    @SerialName("wishlistGridCell") WishlistGridCell,
    @SerialName("wishlistListCell") WishlistListCell,
    @SerialName("pushSettings") PushSettings,
    @SerialName("concierge") Concierge,
    @SerialName("podcast") Podcast,
    @SerialName("shopNavigationBar") ShopNavigationBar,
    @SerialName("story") Story,
    @SerialName("productPageCTA") ProductPageCTA,
    @SerialName("basketWishlist") BasketWishlist,
    @SerialName("searchSuggestions") SearchSuggestions,
    @SerialName("loginScreen") LoginScreen,
    @SerialName("pushPermissions") PushPermissions,
    @SerialName("addresses") Addresses,
    @SerialName("appointmentBooking") AppointmentBooking,
    @SerialName("appointments") Appointments,
    @SerialName("forgotPassword") ForgotPassword,
    @SerialName("firstInstallOnboarding") FirstInstallOnboarding,
    @SerialName("loyaltyTheme") LoyaltyTheme,
    @SerialName("signupScreen") SignupScreen,
    @SerialName("storeLocations") StoreLocations,
    @SerialName("otp") Otp,
    @SerialName("storePassword") StorePassword,
    @SerialName("bundle") Bundle,
    @SerialName("productListFilter") ProductListFilter,
    @SerialName("productsFromOrders") ProductsFromOrders,
    @SerialName("basketListCell") BasketListCell,
    @SerialName("forgotPasswordScreen") ForgotPasswordScreen,
    @SerialName("marketsConfig") MarketsConfig,
    @SerialName("imagesShowcase") ImagesShowcase,
    /**
     * Unknown is both an ordinary entry of values() and the constant handed separately to
     * ScreenConfigurationsSerializer, so removing or renaming it breaks that object.
     */
    @SerialName("unknown") Unknown
}
