/*
 * Lists the link kinds a theme can name and maps each one to and from a serialized string through
 * kotlinx.serialization. Each constant's @SerialName gives the exact, case-sensitive string that
 * is read or written in its place. Because of that, the Kotlin constant names can be renamed
 * freely, but changing a string stops stored or served theme data that uses the old spelling from
 * matching. The enum holds no state or logic of its own.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer matches input only against serial names. By default, a string that
 * matches none of them makes decoding fail instead of falling back to any constant.
 */
@Serializable
enum class LinkConfigType {

    /**
     * For example, decoding the string "back" yields Back, and encoding Back writes "back".
     */
    @SerialName("back")
    Back,

    @SerialName("variationSelectorTray")
    VariationSelectorTray,

    @SerialName("empty")
    Empty,

    @SerialName("discoverTab")
    DiscoverTab,

    @SerialName("account")
    Account,

    @SerialName("bookmarks")
    Bookmarks,

    @SerialName("brands")
    Brands,

    @SerialName("contactTray")
    ContactTray,

    @SerialName("category")
    Category,

    @SerialName("brandTag")
    BrandTag,

    @SerialName("supplierTag")
    SupplierTag,

    @SerialName("shoppableInstagramFeed")
    ShoppableInstagramFeed,

    @SerialName("restockNotifications")
    RestockNotifications,

    @SerialName("homepage")
    Homepage,

    @SerialName("blog")
    Blog,

    @SerialName("blogCategory")
    BlogCategory,

    @SerialName("blogs")
    Blogs,

    @SerialName("tabBar")
    TabBar,

    @SerialName("appointments")
    Appointments,

    @SerialName("bookAppointment")
    BookAppointment,

    @SerialName("systemPushSettings")
    SystemPushSettings,

    @SerialName("product")
    Product,

    @SerialName("productsFromOrders")
    ProductsFromOrders,

    @SerialName("basket")
    Basket,

    @SerialName("url")
    Url,

    @SerialName("nativeWebPage")
    NativeWebPage,

    @SerialName("shareApp")
    ShareApp,

    /**
     * The serial name is all lowercase, storekey, so input spelled storeKey does not decode to
     * this constant.
     */
    @SerialName("storekey")
    StoreKey,

    @SerialName("relatedProduct")
    RelatedProduct,

    @SerialName("deeplink")
    Deeplink,

    @SerialName("homeBlogCategory")
    HomeBlogCategory,

    @SerialName("login")
    Login,

    @SerialName("nativeLoyalty")
    NativeLoyalty,

    @SerialName("loyaltyTransactions")
    LoyaltyTransactions,

    @SerialName("loginFromHeader")
    LoginFromHeader,

    @SerialName("loginFromCart")
    LoginFromCart,

    @SerialName("storeLocations")
    StoreLocations,

    @SerialName("treatmentCalendar")
    TreatmentCalendar,

    @SerialName("manageSubscription")
    ManageSubscription,

    @SerialName("pushSettings")
    PushSettings,

    @SerialName("attachment")
    Attachment,

    @SerialName("fullscreenImage")
    FullscreenImage,

    @SerialName("loyalty")
    Loyalty,

    @SerialName("sizeGuide")
    SizeGuide,

    @SerialName("shareProduct")
    ShareProduct,

    /**
     * This serial name uses an underscore, unlike the camelCase strings around it, so it must be
     * matched exactly as written.
     */
    @SerialName("brands_page")
    BrandsPage,

    @SerialName("buyNow")
    BuyNow,

    @SerialName("addToBasket")
    AddToBasket,

    @SerialName("loyaltyLion")
    LoyaltyLion,

    @SerialName("sms")
    Sms,

    @SerialName("email")
    Email,

    @SerialName("phone")
    Phone,

    @SerialName("logout")
    Logout,

    @SerialName("deleteAccount")
    DeleteAccount,

    @SerialName("marketSelection")
    MarketSelection,

    @SerialName("authorizedUrl")
    AuthorizedUrl,

    @SerialName("customerOrders")
    CustomerOrders,

    @SerialName("settings")
    Settings,

    @SerialName("customerDetails")
    CustomerDetails,

    @SerialName("notificationSettings")
    NotificationSettings,

    @SerialName("addresses")
    Addresses,

    @SerialName("page")
    Page,

    @SerialName("chat")
    Chat,

    @SerialName("businessDetails")
    BusinessDetails,

    @SerialName("legacyLocation")
    LegacyLocation,

    @SerialName("legacyLanguage")
    LegacyLanguage,

    /**
     * This serial name starts with a capital C. Matching is case-sensitive, so a lowercase
     * "currency" would not decode here, and legacyCurrency below is a separate constant.
     */
    @SerialName("Currency")
    Currency,

    @SerialName("legacyCurrency")
    LegacyCurrency,

    @SerialName("logoutHome")
    LogoutHome,

    @SerialName("logoutSplash")
    LogoutSplash,

    @SerialName("logoutLogin")
    LogoutLogin,

    @SerialName("liveShopping")
    LiveShopping,

    /**
     * With no SerialName, this constant is read and written under its Kotlin name, "NONE", in
     * capitals. It sits mid-list, so adding entries above it shifts its ordinal and the ordinals
     * of every constant after it.
     */
    NONE,

    @SerialName("addToWishlist")
    AddToWishlist,

    @SerialName("removeFromWishlist")
    RemoveFromWishlist,

    @SerialName("soldOutNotification")
    SoldOutNotification,

    @SerialName("goToBundle")
    GoToBundle,

    // The link types that LinkActionHandler handles besides the ones above.
    @SerialName("cartPresent")
    CartPresent,
    @SerialName("search")
    Search,
    @SerialName("collectionHandle")
    CollectionHandle,
    @SerialName("redirect")
    Redirect,
    @SerialName("appLoginWebview")
    AppLoginWebview,
    @SerialName("goToProfile")
    GoToProfile,
    @SerialName("notificationCentre")
    NotificationCentre,
    @SerialName("postSignUpScreen")
    PostSignUpScreen,
    @SerialName("shareMessage")
    ShareMessage,
    @SerialName("popIn")
    PopIn,
    @SerialName("loginScreen")
    LoginScreen,
    @SerialName("settingsLoginScreen")
    SettingsLoginScreen,
    @SerialName("loyaltyRewards")
    LoyaltyRewards,
    @SerialName("loyaltyEarn")
    LoyaltyEarn,
    @SerialName("loyaltyRedeem")
    LoyaltyRedeem,
    @SerialName("loyaltyActivity")
    LoyaltyActivity,
    @SerialName("recentlyViewed")
    RecentlyViewed,
    @SerialName("favouritesTab")
    FavouritesTab,
    @SerialName("inbox")
    Inbox,
    @SerialName("plpStatic")
    PlpStatic,
    /**
     * As the last constant, new entries can be appended after this one without changing the
     * ordinals of existing constants.
     */
    @SerialName("plpDynamic")
    PlpDynamic,
}
