/*
 * Collects the app's navigation as plain method calls: each one names a destination or an outside
 * action (a URL, a Facebook link, an e-mail, a share, notification settings) and carries only ids,
 * strings, flags and model objects. Several tab-level destinations take the same pair, a nullable
 * tabBarItemId and addToBackStack. Default values are declared here, and a Kotlin override cannot
 * restate them, so they hold for every implementation. Java callers get no defaults and pass every
 * argument.
 */
package app.theme.mapping

import app.ui.base.BaseFragment
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.OnBoardingNavType
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle
import com.dorravex.model.vlayout.GalleryFocusStyle

/**
 * Opens the app's screens inside the main activity (app.navigation.VennNavigator implements it).
 */
interface Router {
    /**
     * No parameter has a default, so every caller passes all four, including the nullable
     * homepagePayload and tabBarItemId.
     */
    fun showHome(isSecondaryVennStyle: Boolean, homepagePayload: String?, tabBarItemId: Int?, addToBackStack: Boolean)

    fun showBrands(fragmentStyle: FragmentStyle, tabBarItemId: Int?, addToBackStack: Boolean)

    fun showBlogWithCategories(tabBarItemId: Int?, isHomepageWithInstastories: Boolean, addToBackStack: Boolean)

    fun showBlogList(tag: String, categoryTitle: String?, tabBarItemId: Int?, addToBackStack: Boolean)

    fun showBlogPost(blogPostId: String)

    /**
     * routerType selects the exit by its ordinal as LoginScreenState sets out: NORMAL goes back,
     * START goes on into the main app. backAllowed is a separate flag passed alongside it.
     */
    fun showStartFragment(routerType: LoginScreenState, backAllowed: Boolean)

    fun showNotificationPermission(routerType: LoginScreenState, backAllowed: Boolean)

    fun selectInitialTab()

    fun showVariationSelector(productId: String)

    fun showQuickAdd(productId: String)

    fun navigateOnBoarding(navType: OnBoardingNavType)

    fun openDrawer()

    /**
     * Opens [url] in the app's web view screen under [title]. [containsNavigation] keeps the tab bar
     * for pages opened from it; the message-handler flags are the web page's JS bridges, which the
     * web view screen here doesn't install.
     */
    fun showWebView(
        url: String,
        title: String? = null,
        doNotGoToChrome: Boolean = false,
        containsNavigation: Boolean = false,
        forwardConversationMessages: Boolean = false,
        addCloseOpenCartMessageHandler: Boolean = false,
    )

    /**
     * loginScreenType has no default and follows a defaulted parameter, so a Kotlin caller that
     * leaves out toolbarStyle must pass loginScreenType by name.
     */
    fun showLoginScreen(toolbarStyle: ToolbarStyle = ToolbarStyle.BackButton, loginScreenType: LoginScreenType)

    fun showAddresses()

    fun showAccountDetails()

    fun showOrder(orderId: String)

    fun showAppointments(addToBackStack: Boolean)

    fun showAccount(toolbarStyle: ToolbarStyle, tabBarItemId: Int?, addToBackStack: Boolean)

    fun showPage(pageId: String, addToBackStack: Boolean)

    /**
     * Called with no argument, the settings screen opens as NORMAL, the exit that goes back.
     */
    fun showSettings(routerType: LoginScreenState = LoginScreenState.NORMAL)

    fun showAddressEditor(addressKey: String?, editMode: Boolean)

    fun openUrl(url: String)

    fun openFacebook(facebookUri: String, fallbackUri: String)

    fun openNotificationSettings()

    fun sendEmail(mailtoUri: String)

    fun showFragment(fragment: BaseFragment, tag: String, addToBackStack: Boolean)

    fun showProductBundle(productId: String)

    fun showConcierge(addToBackStack: Boolean)

    fun showProductDetail(productId: String)

    fun showCategoryProducts(categoryId: String, categoryTitle: String?)

    fun showSearchResults(searchTerm: String, hideTopAppBar: Boolean)

    fun showQuantityPicker(product: ProductState?)

    fun showMediaGallery(productId: String, startIndex: Int?, mediaList: GalleryMediaList?, galleryFocusStyle: GalleryFocusStyle?)

    fun showInstagramPost(imageUrl: String)

    fun showRestockNotification(productId: String)

    fun restartToSplash()

    fun shareLink(shareUrl: String)

    fun goBack()

    fun clearFragmentBackStack()

    /**
     * Both parameters have defaults, so showBasketWishlist() opens the screen with no tab id and
     * adds it to the back stack.
     */
    fun showBasketWishlist(tabBarItemId: Int? = null, addToBackStack: Boolean = true)

    fun closeScreen()
}
