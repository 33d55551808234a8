/*
 * Turns navigation requests from the app's screens into fragment transactions, bottom sheets,
 * dialogs and intents on one FragmentActivity. Most screen methods build a fragment, put their
 * inputs into its arguments Bundle under string keys, and pass it to showFragment, which replaces
 * whatever sits in R.id.container_root and may record a back-stack entry named by the tag. Sheets
 * go to the activity's supportFragmentManager through show() instead. Values in vennConfig pick
 * between fragment variants. navigateOnBoarding steps a currentIndex kept on the shared
 * OnboardingNavigator before acting. openRedirect puts up a loading dialog held in loadingDialog
 * and does not close it; hideLoading has to be called afterwards.
 */
package app.navigation

import account.AccountFragment
import account.AccountFragment2
import account.address.AccountAddressFragment
import app.account.AccountDetailsFragment
import app.account.ClassicAccountDetailsFragment
import app.address.AddressFormFragment
import app.addresses.AddressFragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import config.VennConfig
import app.ui.base.BaseFragment
import blog.BlogFragment
import app.blog.BlogCategoryFragment
import app.blog2.BlogPostFragment
import app.booking.ui.AppointmentsFragment
import app.basket.BrandsFragment
import app.bundle.ui.ChooseProductBundleFragment
import com.dorravex.android.R
import com.dorravex.android.main.MainActivity
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import com.dorravex.android.ui.SplashActivity
import com.dorravex.model.config.AuthType
import com.dorravex.model.config.OnBoardNavigation
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ScreenType
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.OnBoardingNavType
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.LoginPreference
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle
import app.login3.LoginFragment
import app.basket3.BasketPageFragment
import app.basket3.BasketSheetFragment
import app.basket3.SelectedTab
import app.wishlist.BookmarksFragment
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.vlayout.GalleryFocusStyle
import concierge.ConciergeFragment
import app.di.ConfigManager
import constants.AppConstants
import app.gallery2.GalleryFragment
import app.homepage.HomepageFragment
import app.fragment2.InstagramPostFragment
import app.login.StartScreenFragment
import onboarding.notifications.NotificationsFragment
import app.orders.OrderFragment
import app.productcard.CategoryRef
import app.productcard.ProductListFragmentOptions
import app.productcard.ProductListItem
import app.productcard.SearchRequest
import app.productlist.ProductListFragment
import app.productpage.ProductFragment
import app.product.quantity.QuantityPickerFragment
import app.categorypage.CategoryFragment
import restock.detail.RestockFragment
import app.theme.mapping.FragmentStyle
import app.theme.mapping.LoginScreenState
import app.theme.mapping.Router
import app.search.ShopFragment
import timber.log.Timber
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import app.loyalty.LoyaltyTransactionsFragment
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.login2.WebViewFragmentFactory

/**
 * Keeps no history of its own: every back-stack entry lives in activity.supportFragmentManager, so
 * the activity's layout has to contain R.id.container_root. selectInitialTab and openDrawer also
 * cast the activity to MainActivity.
 */
class VennNavigator(
    val activity: FragmentActivity,
    val vennConfig: VennConfig,
    val onBoardingNavigation: OnboardingNavigator,
    appConstants: AppConstants,
) : Router {
    /**
     * The three values reach HomepageFragment under fixed string keys. A null tabBarItemId or
     * payload is still stored under its key, as a null value.
     */
    override fun showHome(
        isSecondaryVennStyle: Boolean,
        homepagePayload: String?,
        tabBarItemId: Int?,
        addToBackStack: Boolean,
    ) {
        val fragment =
            HomepageFragment().apply {
                arguments =
                    bundleOf(
                        "BUNDLE_IS_SECONDARY_HOMEPAGE" to isSecondaryVennStyle,
                        "BUNDLE_TAB_BAR_ITEM_ID" to tabBarItemId,
                        "BUNDLE_HOMEPAGE_PAYLOAD" to homepagePayload,
                    )
            }
        showFragment(
            fragment = fragment,
            tag = "Home",
            addToBackStack = addToBackStack,
        )
    }

    /**
     * The style goes in as its enum name, a String, so the fragment has to look it up by name.
     * showShopContainer passes its FragmentStyle as the enum value instead.
     */
    override fun showBrands(
        fragmentStyle: FragmentStyle,
        tabBarItemId: Int?,
        addToBackStack: Boolean,
    ) {
        val fragment =
            BrandsFragment().apply {
                arguments =
                    bundleOf(
                        "BUNDLE_FRAGMENT_STYLE" to fragmentStyle.name,
                        "BUNDLE_TAB_BAR_ITEM_ID" to tabBarItemId,
                    )
            }
        showFragment(
            fragment = fragment,
            tag = "BrandsFragment",
            addToBackStack = addToBackStack,
        )
    }

    /**
     * isHomepageWithInstastories is stored under the IS_HOMEPAGE_BLOG_STYLE key.
     */
    override fun showBlogWithCategories(
        tabBarItemId: Int?,
        isHomepageWithInstastories: Boolean,
        addToBackStack: Boolean,
    ) {
        val fragment =
            BlogFragment().apply {
                arguments =
                    bundleOf(
                        "IS_HOMEPAGE_BLOG_STYLE" to isHomepageWithInstastories,
                        "BUNDLE_TAB_BAR_ITEM_ID" to tabBarItemId,
                    )
            }
        showFragment(
            fragment = fragment,
            tag = "BlogWithCategoriesFragment",
            addToBackStack = addToBackStack,
        )
    }

    /**
     * Here tag is the blog category handed to the fragment; the transaction's own tag is always
     * BlogListFragment.
     */
    override fun showBlogList(
        tag: String,
        categoryTitle: String?,
        tabBarItemId: Int?,
        addToBackStack: Boolean,
    ) {
        val fragment =
            BlogCategoryFragment().apply {
                arguments =
                    bundleOf(
                        "BLOG_CATEGORY_TAG" to tag,
                        "BLOG_CATEGORY_TITLE" to categoryTitle,
                        "BUNDLE_TAB_BAR_ITEM_ID" to tabBarItemId,
                    )
            }
        showFragment(
            fragment = fragment,
            tag = "BlogListFragment",
            addToBackStack = addToBackStack,
        )
    }

    /**
     * Always recorded on the back stack, so back returns to the screen that opened the post.
     */
    override fun showBlogPost(blogPostId: String) {
        val fragment =
            BlogPostFragment().apply {
                arguments = bundleOf("BLOG_POST_ID" to blogPostId)
            }
        showFragment(
            fragment = fragment,
            tag = "BlogPostFragment",
            addToBackStack = true,
        )
    }

    /**
     * The StartFragment tag is one of the names clearFragmentBackStack pops. backAllowed false
     * leaves no entry, so back cannot return to the screen underneath.
     */
    override fun showStartFragment(
        routerType: LoginScreenState,
        backAllowed: Boolean,
    ) {
        val fragment =
            StartScreenFragment().apply {
                arguments = bundleOf("router_type" to routerType)
            }
        showFragment(
            fragment = fragment,
            tag = "StartFragment",
            addToBackStack = backAllowed,
        )
    }

    /**
     * Used by the onboarding NOTIFICATIONS page with backAllowed true, which gives
     * navigateOnBoarding's PREV branch an entry to pop.
     */
    override fun showNotificationPermission(
        routerType: LoginScreenState,
        backAllowed: Boolean,
    ) {
        val fragment =
            NotificationsFragment().apply {
                arguments = bundleOf("router_type" to routerType)
            }
        showFragment(
            fragment = fragment,
            tag = "NotificationPermissionFragment",
            addToBackStack = backAllowed,
        )
    }

    override fun selectInitialTab() {
        // This casts both the activity and its footer. If the activity is not a MainActivity, or
        // the footer is not the tab bar, it throws ClassCastException.
        val nv = (activity as MainActivity).binding.footerView as VennBottomNavigationView
        // The index comes from the tab bar's own vennConfig. A null initialTabBarIndex returns
        // early and leaves the current tab selected.
        val tabIndex =
            nv.vennConfig.getInfoConfig().initialTabBarIndex
                ?: return
        nv.navigateToTab(tabIndex)
        return
    }

    /**
     * Shown as a sheet through show(), so the screen in container_root stays in place underneath.
     */
    override fun showVariationSelector(productId: String) {
        val bottomSheet =
            app.product.selector.ProductFragment().apply {
                arguments = bundleOf("productId" to productId)
            }
        bottomSheet.show(activity.supportFragmentManager, "variation_selector")
    }

    /**
     * quickAddV2 true opens CategoryFragment as a sheet, with the id under PRODUCT_ID. Otherwise
     * the variation selector opens, which reads the id under productId.
     */
    override fun showQuickAdd(productId: String) {
        if (vennConfig.infoConfig.quickAddV2) {
            val bottomSheet =
                CategoryFragment().apply {
                    arguments = bundleOf("PRODUCT_ID" to productId)
                }
            bottomSheet.show(activity.supportFragmentManager, "quick_add_fragment")
        } else {
            showVariationSelector(productId)
        }
    }

    /**
     * The map is rebuilt on every call from filteredNavigationList, in list order. Keys are enum
     * values, so a page listed twice keeps its first position and its last action, and
     * pageMap.values.size can be smaller than the list.
     */
    override fun navigateOnBoarding(navType: OnBoardingNavType) {
        val pageMap =
            buildMap<OnBoardNavigation, () -> Unit> {
                onBoardingNavigation.filteredNavigationList.forEach { page ->
                    when (page) {
                        OnBoardNavigation.NOTIFICATIONS ->
                            put(
                                page,
                                {
                                    showNotificationPermission(LoginScreenState.OnBoarding, true)
                                },
                            )

                        OnBoardNavigation.START ->
                            put(
                                page,
                                {
                                    showStartFragment(LoginScreenState.OnBoarding, true)
                                },
                            )

                        OnBoardNavigation.HOME ->
                            put(
                                page,
                                {
                                    openDrawer()
                                },
                            )

                        else ->
                            put(
                                page,
                                {
                                    // A page with no screen of its own advances again at once. The
                                    // recursive call moves the index one step further and rebuilds
                                    // the map.
                                    navigateOnBoarding(OnBoardingNavType.NEXT)
                                },
                            )
                    }
                }
            }
        // The shared index is moved before the range check and stays moved even when it ends up
        // out of range. Example: pages NOTIFICATIONS, START, HOME with the index at 0. NEXT makes
        // it 1 and runs START's action; from 2, NEXT makes it 3, which is at least 3, so the
        // drawer opens. PREV from 0 gives -1, which finishes the activity.
        when (navType) {
            OnBoardingNavType.PREV -> onBoardingNavigation.currentIndex--
            OnBoardingNavType.NEXT -> onBoardingNavigation.currentIndex++
        }
        val currentIndex = onBoardingNavigation.currentIndex
        when {
            // Going back past the first page closes the whole activity.
            currentIndex < 0 -> {
                activity.finish()
            }

            // Past the last page the onboarding is over
            currentIndex >= pageMap.values.size -> {
                openDrawer()
            }

            else -> {
                when (navType) {
                    OnBoardingNavType.PREV -> {
                        // Going back pops the top back-stack entry instead of rerunning the
                        // earlier page's action. This relies on the NOTIFICATIONS and START
                        // actions passing backAllowed true.
                        activity.supportFragmentManager.popBackStack()
                    }

                    OnBoardingNavType.NEXT -> {
                        // toList() turns the values into a list so they can be indexed by the
                        // current position.
                        pageMap.values.toList()[currentIndex]()
                    }
                }
            }
        }
    }

    override fun openDrawer() {
        // This standalone cast throws ClassCastException unless the activity is a MainActivity.
        // Because activity is a val, the cast also lets the next line reach mainViewModel.
        activity as MainActivity
        activity.mainViewModel.resetStartup()
    }

    override fun showWebView(
        url: String,
        title: String?,
        doNotGoToChrome: Boolean,
        containsNavigation: Boolean,
        forwardConversationMessages: Boolean,
        addCloseOpenCartMessageHandler: Boolean,
    ) {
        // !containsNavigation goes in the sixth position, the same place showLoginScreen passes
        // hideNavBar. A page with its own navigation therefore gets the app's bar hidden.
        showFragment(
            fragment = WebViewFragmentFactory.create(
                url, false, title, doNotGoToChrome, false, !containsNavigation, false, null, null, 0,
            ),
            tag = "WebViewFragment",
            addToBackStack = true,
        )
    }

    /**
     * Opens the basket on its basket tab: as a sheet (BasketSheetFragment) when the config presents
     * the basket and wishlist modally (the "basketWishlist" screen type Modal, as the filter's screen type picks
     * its sheet), else as the basket page; [showNavBar] false opens it without its navigation bar.
     */
    fun showCart(animate: Boolean = false, showNavBar: Boolean = true) {
        // One Bundle serves both branches, so the sheet and the page get the same tab and nav-bar
        // flag.
        val arguments = bundleOf("selectedTab" to SelectedTab.Basket, "SHOW_NAV_BAR" to showNavBar)
        // A null screenType map or a missing basketWishlist entry compares unequal to Modal, so
        // the basket page path is taken.
        if (vennConfig.infoConfig.screenType?.get("basketWishlist") == ScreenType.Modal) {
            // The sheet path returns here and never reaches showFragment, so no basket entry is
            // added to the container's history.
            return BasketSheetFragment().apply { this.arguments = arguments }.show(activity.supportFragmentManager, "basket")
        }
        showFragment(
            fragment = BasketPageFragment().apply { this.arguments = arguments },
            tag = "basket",
            addToBackStack = true,
        )
    }

    /** Opens the bookmarks (wishlist) screen. */
    fun showFavourites() {
        // No arguments are set; BookmarksFragment starts with its own defaults.
        showFragment(fragment = BookmarksFragment(), tag = "bookmarks", addToBackStack = true)
    }

    /**
     * The login screen; with e-mail one-time-code authentication (authenticationType emailOTP) it is
     * the customer-account e-mail login: the web view opened without an address, which loads the
     * login page the server's login start hands it.
     */
    override fun showLoginScreen(toolbarStyle: ToolbarStyle, loginScreenType: LoginScreenType) {
        if (vennConfig.infoConfig.authenticationType == AuthType.emailOTP) {
            // AppLogin screens hide the app's navigation bar, and NoToolbar hides the web view's
            // top bar.
            val hideNavBar = loginScreenType == LoginScreenType.AppLogin
            val hideTopBar = toolbarStyle == ToolbarStyle.NoToolbar
            val login = WebViewFragmentFactory.create(null, false, null, false, false, hideNavBar, hideTopBar, null, LoginScreenState.NORMAL, 0)
            // Returning here means LoginFragment is built only for authentication types other than
            // emailOTP.
            return showFragment(fragment = login, tag = "WebViewFragment", addToBackStack = true)
        }
        showFragment(
            fragment = LoginFragment().apply {
                // The screen type and toolbar style go in as enum names, while the preference and
                // router type go in as values.
                arguments = bundleOf(
                    LoginFragment.BUNDLE_ARG_SCREEN_TYPE to loginScreenType.name,
                    LoginFragment.BUNDLE_ARG_PREFERENCE to LoginPreference.Login,
                    LoginFragment.BUNDLE_ARG_ROUTER_TYPE to LoginScreenState.NORMAL,
                    LoginFragment.BUNDLE_ARG_TOOLBAR_TYPE to toolbarStyle.name,
                )
            },
            tag = "LoginFragment",
            addToBackStack = true,
        )
    }

    /**
     * Only the Einstein style selects AccountAddressFragment. Any other value, or no Addresses
     * entry at all, selects AddressFragment.
     */
    override fun showAddresses() {
        showFragment(
            fragment =
                if (vennConfig.infoConfig.screenConfigurations[ScreenConfigurations.Addresses] ==
                    VennStyles.Einstein
                ) {
                    AccountAddressFragment()
                } else {
                    AddressFragment()
                },
            tag = "addresses",
            addToBackStack = true,
        )
    }

    override fun showAccountDetails() {
        showFragment(
            fragment =
                when (
                    VennStyles.getStyle(
                        vennConfig.infoConfig,
                        ScreenConfigurations.AccountDetails,
                        true,
                    )
                ) {
                    // Hypatia and Euler share the classic details screen; every other style
                    // returned by getStyle gets AccountDetailsFragment.
                    VennStyles.Hypatia, VennStyles.Euler -> {
                        ClassicAccountDetailsFragment()
                    }

                    else -> {
                        AccountDetailsFragment()
                    }
                },
            tag = "AccountDetailsFragment",
            addToBackStack = true,
        )
    }

    override fun showOrder(orderId: String) {
        showFragment(
            fragment =
                OrderFragment().apply {
                    arguments = bundleOf("orderID" to orderId)
                },
            tag = "order",
            addToBackStack = true,
        )
    }

    /**
     * The flag reaches the fragment as its APPOINTMENTS argument. The transaction itself is always
     * recorded on the back stack.
     */
    override fun showAppointments(addToBackStack: Boolean) {
        showFragment(
            fragment =
                AppointmentsFragment().apply {
                    arguments = bundleOf("APPOINTMENTS" to addToBackStack)
                },
            tag = "booking",
            addToBackStack = true,
        )
    }

    /**
     * Both variants share the AccountFragmentV3 tag. Only the Hypatia variant receives
     * tabBarItemId.
     */
    override fun showAccount(
        toolbarStyle: ToolbarStyle,
        tabBarItemId: Int?,
        addToBackStack: Boolean,
    ) {
        val fragment =
            when (
                VennStyles.getStyle(
                    vennConfig.infoConfig,
                    ScreenConfigurations.Profile,
                    true,
                )
            ) {
                // Hypatia selects AccountFragment; every other style, including whatever getStyle
                // returns when nothing is configured, falls to AccountFragment2.
                VennStyles.Hypatia ->
                    AccountFragment().apply {
                        arguments =
                            bundleOf(
                                "BUNDLE_TOOLBAR_TYPE" to toolbarStyle.name,
                                "BUNDLE_TAB_BAR_ITEM_ID" to tabBarItemId,
                                "show_navigation_bar" to true,
                            )
                    }

                else -> {
                    AccountFragment2().apply {
                        arguments =
                            bundleOf(
                                "BUNDLE_TOOLBAR_TYPE" to toolbarStyle.name,
                                "show_navigation_bar" to true,
                            )
                    }
                }
            }
        showFragment(fragment, "AccountFragmentV3", addToBackStack)
    }

    override fun showPage(pageId: String, addToBackStack: Boolean) {
        showFragment(
            fragment = app.data.loaders.PageFragment().apply { arguments = bundleOf("BUNDLE_PAGE_ID" to pageId) },
            tag = "PageFragment",
            addToBackStack = addToBackStack,
        )
    }

    /**
     * Any Settings entry selects settings3, whatever its style value, and passes routerType under
     * the key LoginScreenState (the class's simple name). Without the entry, settings4 opens with
     * no arguments.
     */
    override fun showSettings(routerType: LoginScreenState) {
        val fragment =
            if (vennConfig.infoConfig.screenConfigurations.containsKey(ScreenConfigurations.Settings)) {
                app.settings3.SettingsFragment()
                    .apply {
                        arguments = bundleOf(LoginScreenState::class.java.simpleName to routerType)
                    }
            } else {
                app.settings4.SettingsFragment()
            }
        showFragment(fragment, "SettingsFragment", true)
    }

    /**
     * editMode is stored under the edit_key key. A null addressKey is still stored under
     * address_key.
     */
    override fun showAddressEditor(
        addressKey: String?,
        editMode: Boolean,
    ) {
        showFragment(
            fragment =
                AddressFormFragment().apply {
                    arguments =
                        bundleOf(
                            "edit_key" to editMode,
                            "address_key" to addressKey,
                        )
                },
            tag = "add_or_edit_screen",
            addToBackStack = true,
        )
    }

    /**
     * Opens the url with the app that handles it
     * @param url Usually a normal https link for fallback web and deeplink for the app link
     */
    override fun openUrl(url: String) {
        // If no installed app can handle the url, startActivity throws ActivityNotFoundException,
        // and the exception reaches the caller.
        activity.startActivity(
            Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) },
        )
    }

    /**
     * Opens Facebook content directly via facebook app or browser
     * @param fallbackUri usually just a normal FB link
     */
    override fun openFacebook(
        facebookUri: String,
        fallbackUri: String,
    ) {
        // The package becomes com.facebook.katana, so the deep link goes only to that app when it
        // is installed.
        openDeepLink("facebook", facebookUri, fallbackUri)
    }

    /**
     * Opens content directly via the app of the given platform, or via the browser if the app is missing
     */
    private fun openDeepLink(
        externalPlatform: String,
        deepLink: String,
        fallbackUrl: String,
    ) {
        // Restricting the intent to one package makes startActivity throw
        // ActivityNotFoundException when that app is missing. That failure sends the fallback url
        // to any app that handles it.
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).apply {
                // The package is built from the platform name as com.<platform>.katana, so only
                // apps that follow this pattern are reached directly.
                `package` = "com.$externalPlatform.katana"
            }.run(activity::startActivity)
        } catch (e: ActivityNotFoundException) {
            // The fallback intent has no package and no catch, so it throws in turn if nothing can
            // open the fallback url.
            Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)).run(activity::startActivity)
        }
    }

    /**
     * EXTRA_APP_PACKAGE names this app's package, so the system opens the notification settings of
     * this app rather than the global list.
     */
    override fun openNotificationSettings() {
        val intent =
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, activity.baseContext.packageName)
            }
        activity.startActivity(intent)
    }

    /**
     * ACTION_SENDTO with a mailto data uri limits the choice to apps that handle mailto links.
     */
    override fun sendEmail(mailtoUri: String) {
        val emailIntent =
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(mailtoUri)
            }
        activity.startActivity(emailIntent)
    }

    /**
     * This is the common path for full-screen navigation. replace removes the fragment now in
     * container_root, and the tag names both the fragment and its back-stack entry;
     * clearFragmentBackStack matches entries by that name. With addToBackStack false, the replaced
     * screen cannot be reached with back.
     */
    override fun showFragment(
        fragment: BaseFragment,
        tag: String,
        addToBackStack: Boolean,
    ) {
        Timber.d("FRAGMENT TRACK GOING TO ${fragment::class.java.canonicalName}")
        val transaction =
            activity.supportFragmentManager.beginTransaction().apply {
                // The four animations are enter, exit, pop enter and pop exit, so the transition
                // fades in both directions.
                setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                )
            }
        transaction.replace(R.id.container_root, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        // commit is asynchronous: the fragment is attached on a later main-loop pass. Calling it
        // after the activity has saved its state throws IllegalStateException.
        transaction.commit()
    }

    /**
     * The Router entry point always opens the Basket tab.
     */
    override fun showBasketWishlist(tabBarItemId: Int?, addToBackStack: Boolean) =
        showBasketWishlist(SelectedTab.Basket, tabBarItemId, addToBackStack)

    /** The basket page opened on [selectedTab] (the tab bar's basket and bookmarks tabs). */
    fun showBasketWishlist(selectedTab: SelectedTab, tabBarItemId: Int?, addToBackStack: Boolean) {
        // Unlike showCart, this uses the BasketPageFragment tag, carries the tab bar id and sets
        // no SHOW_NAV_BAR flag.
        showFragment(
            fragment =
                BasketPageFragment().apply {
                    arguments =
                        bundleOf(
                            "selectedTab" to selectedTab,
                            "BUNDLE_TAB_BAR_ITEM_ID" to tabBarItemId,
                        )
                },
            tag = "BasketPageFragment",
            addToBackStack = addToBackStack,
        )
    }

    override fun closeScreen() {
        // Goes through the activity's back handling, which pops the top back-stack entry if there
        // is one.
        goBack()
    }

    override fun showProductBundle(productId: String) {
        showFragment(
            fragment =
                ChooseProductBundleFragment().apply {
                    arguments = bundleOf("productId" to productId)
                },
            tag = "ChooseProductBundle",
            addToBackStack = true,
        )
    }

    /**
     * The tab bar id is always stored as null, whatever screen opened the concierge.
     */
    override fun showConcierge(addToBackStack: Boolean) {
        showFragment(
            fragment =
                ConciergeFragment().apply {
                    arguments =
                        bundleOf(
                            "BUNDLE_TAB_BAR_ITEM_ID" to null,
                        )
                },
            tag = "Concierge",
            addToBackStack = addToBackStack,
        )
    }

    /**
     * Static, so it can build options without a navigator. Each navigation-bar flag defaults to
     * true when the product list theme or its navigation bar is missing. columnCount falls back to
     * 2 when there is no grid theme or no count.
     */
    companion object {
        /** Builds the product list options from the product list theme */
        @JvmStatic
        fun createListOptions(
            vennConfig: VennConfig,
            listItem: ProductListItem,
            title: String?,
        ) = ProductListFragmentOptions(
            purpose = listItem,
            allowSwitchingLayout =
                vennConfig.themeConfig.productListTheme
                    ?.navigationBar
                    ?.isCustomColumnSizeEnabled ?: true,
            allowFiltering =
                vennConfig.themeConfig.productListTheme
                    ?.navigationBar
                    ?.isFilteringEnabled ?: true,
            useExpandedTitleView =
                vennConfig.themeConfig.productListTheme
                    ?.navigationBar
                    ?.isExpandable ?: true,
            initialOrientation =
                if (vennConfig.themeConfig.productListTheme?.listTheme != null &&
                    (
                        vennConfig
                            .themeConfig.productListTheme
                            ?.gridTheme != null
                    )
                ) {
                    // Of the four branches, only a list theme without a grid theme gives
                    // HORIZONTAL. With both themes, only a grid theme, or neither, cards are
                    // VERTICAL.
                    ProductCardOrientation.VERTICAL
                } else if (vennConfig.themeConfig.productListTheme?.listTheme != null) {
                    ProductCardOrientation.HORIZONTAL
                } else if (vennConfig.themeConfig.productListTheme?.gridTheme != null) {
                    ProductCardOrientation.VERTICAL
                } else {
                    ProductCardOrientation.VERTICAL
                },
            columnCount =
                vennConfig.themeConfig.productListTheme?.gridTheme?.columnCount
                    ?: 2,
            fragmentStyle = FragmentStyle.BackButtonLowercaseTitle,
            titleOverride = title,
            allowSortFilter = true,
        )
    }

    /**
     * Product pages all use the PDP tag, so opening one from another stacks a second PDP entry.
     */
    override fun showProductDetail(productId: String) {
        this.showFragment(
            fragment =
                ProductFragment().apply {
                    arguments = bundleOf("productId" to productId)
                },
            tag = "PDP",
            addToBackStack = true,
        )
    }

    /** Opens the product page of the product whose handle is [handle]. */
    fun showProductByHandle(handle: String) {
        // Passes the handle under productHandle instead of productId, so the product fragment
        // receives exactly one of the two.
        this.showFragment(
            fragment =
                ProductFragment().apply {
                    arguments = bundleOf("productHandle" to handle)
                },
            tag = "PDP",
            addToBackStack = true,
        )
    }

    override fun showCategoryProducts(
        categoryId: String,
        categoryTitle: String?,
    ) {
        // The category handle is null; the id alone identifies the category, and the title
        // overrides the list's heading.
        val listOptions =
            createListOptions(
                vennConfig = vennConfig,
                listItem = CategoryRef(categoryId = categoryId, null),
                title = categoryTitle,
            )
        showFragment(
            fragment =
                ProductListFragment().apply {
                    arguments = bundleOf("PLP_OPTIONS" to listOptions)
                },
            tag = "ProductListFragment",
            addToBackStack = true,
        )
    }

    override fun showSearchResults(
        searchTerm: String,
        hideTopAppBar: Boolean,
    ) {
        // With the top app bar hidden, the title is the literal SEARCH rather than the search
        // term. The same flag also travels inside SearchRequest.
        val listOptions =
            createListOptions(
                listItem = SearchRequest(searchTerm, hideTopAppBar),
                vennConfig = vennConfig,
                title = if (hideTopAppBar) "SEARCH" else searchTerm,
            )
        showFragment(
            fragment =
                ProductListFragment().apply {
                    arguments = bundleOf("PLP_OPTIONS" to listOptions)
                },
            tag = "ProductListFragment",
            addToBackStack = true,
        )
    }

    override fun showQuantityPicker(product: ProductState?) {
        // A null product yields a null id. variationId is set only when the basket quantity is a
        // Known state; any other state leaves it null.
        val productId = product?.id
        val variationId =
            (product?.basketQuantity as? ProductQuantityState.Known)?.variationId
        QuantityPickerFragment()
            .apply {
                val bundle =
                    Bundle().apply {
                        // putString accepts nulls, so both keys are always present, possibly
                        // holding null.
                        putString("PRODUCT_ID", productId)
                        putString(
                            "VARIATION_ID",
                            variationId,
                        )
                    }
                arguments = bundle
            }
            .show(
                activity.supportFragmentManager,
                "NumberPickerBottomSheetFragment",
            )
    }

    /**
     * The start index, media list and focus style may each be null and are stored as nulls.
     */
    override fun showMediaGallery(
        productId: String,
        startIndex: Int?,
        mediaList: GalleryMediaList?,
        galleryFocusStyle: GalleryFocusStyle?,
    ) {
        showFragment(
            fragment =
                GalleryFragment().apply {
                    arguments =
                        bundleOf(
                            "GALLERY_IMAGE_POSITION" to startIndex,
                            "GALLERY_IMAGES" to mediaList,
                            "GALLERY_FOCUS_STYLE" to galleryFocusStyle,
                        )
                },
            tag = "MEDIA_GALLERY",
            addToBackStack = true,
        )
    }

    override fun showInstagramPost(imageUrl: String) {
        // Added on top of the current screen rather than replacing it, so the screen underneath
        // keeps its state.
        showReplacingFragment(
            fragment =
                InstagramPostFragment().apply {
                    arguments = bundleOf("POST_ID_EXTRA" to imageUrl)
                },
            tag = "instagram_post",
        )
    }

    /**
     * Shown as a sheet, so no back-stack entry is made through showFragment.
     */
    override fun showRestockNotification(productId: String) {
        val bottomSheet =
            RestockFragment().apply {
                arguments = bundleOf("PRODUCT_ID" to productId)
            }
        bottomSheet.show(activity.supportFragmentManager, "restock_notification")
    }

    /**
     * Adds the fragment over container_root instead of replacing its content, and always records a
     * back-stack entry, so back removes only this fragment. The app's enter and exit animations
     * are used for both directions.
     */
    fun showReplacingFragment(
        fragment: Fragment,
        tag: String?,
    ) {
        Timber.d("FRAGMENT TRACK SHOWING TO ${fragment::class.java.canonicalName}")
        val transaction =
            activity.supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.enter_anim,
                    R.anim.exit_anim,
                    R.anim.enter_anim,
                    R.anim.exit_anim,
                )
            }
        // The fragment itself is added with a null tag. Only the back-stack entry carries the
        // name, so findFragmentByTag cannot find this fragment.
        transaction
            .add(
                R.id.container_root,
                fragment,
                null,
            )
            .addToBackStack(tag)
            .commit()
    }

    /** Closes the activity the navigator places its screens in. */
    fun finish() {
        activity.finish()
    }

    /**
     * Only NEW_TASK is set, unlike handleDeepLink, which also clears the task. The current
     * activity is finished right after starting the splash.
     */
    override fun restartToSplash() {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    fun showShopContainer(
        tabIndex: Int,
        discoveryStream: Boolean,
        smartSearch: Boolean,
        tabSmartSearch: Boolean,
        tabBarItemId: Int?,
        addToBackStack: Boolean,
    ) {
        // The shop gets container_root's id so it can place its own children there. Its style goes
        // in as the enum value rather than its name.
        showFragment(
            fragment =
                ShopFragment().apply {
                    arguments =
                        bundleOf(
                            "BUNDLE_CONTAINER_ID" to R.id.container_root,
                            "BUNDLE_FRAGMENT_STYLE" to FragmentStyle.SearchBar,
                            "BUNDLE_SELECTED_TAB_INDEX" to tabIndex,
                            "BUNDLE_COME_FROM_V_COMPONET" to discoveryStream,
                            "BUNDLE_GO_TO_SMART_SEARCH" to smartSearch,
                            "BUNDLE_TAB_SMART_SEARCH" to tabSmartSearch,
                            "BUNDLE_TAB_BAR_ITEM_ID" to tabBarItemId,
                        )
                },
            tag = "ShopFragmentContainer",
            addToBackStack = addToBackStack,
        )
    }

    /** Restarts MainActivity in a new task with the deep link of the given type */
    fun handleDeepLink(
        deepLinkType: String?,
        fullUrl: String?,
    ) {
        // Matching uses the exact, case-sensitive enum name. A null or unknown name gives null,
        // and that null is still sent under DEEP_LINK_TYPE.
        val type = DeepLinkType.entries.firstOrNull { it.name == deepLinkType }
        Intent(activity, MainActivity::class.java).apply {
            putExtra("DEEP_LINK_TYPE", type)
            putExtra("DEEP_LINK_EXTRA", fullUrl)
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, leaving the
            // new MainActivity as the only one. Its fragments start from an empty back stack.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.let { intent ->
            activity.startActivity(intent)
            activity.finish()
        }
    }

    override fun shareLink(shareUrl: String) {
        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareUrl)
            type = "text/plain"
        }.let {
            // A null chooser title leaves the system's default heading. text/plain lets any
            // text-sharing app receive the link.
            val chooserIntent = Intent.createChooser(it, null)
            activity.startActivity(chooserIntent)
        }
    }

    override fun goBack() {
        // The activity's back dispatch pops the top fragment entry, or finishes the activity when
        // the back stack is empty.
        activity.onBackPressed()
    }

    /** Leaves the screen (the login screen's name for [goBack]). */
    fun navigateBack() = goBack()

    /** Goes on to the main app once a login from the start screen is done (as [openDrawer]). */
    fun continueAfterLogin() = openDrawer()

    override fun clearFragmentBackStack() {
        // popBackStack only queues the pop, so the loop walks the entries as they were before any
        // pop. An inclusive pop removes the named entry and every entry above it. For example,
        // with Home, StartFragment and PDP on the stack, the StartFragment match removes both
        // StartFragment and PDP and leaves Home.
        for (i in 0 until activity.supportFragmentManager.backStackEntryCount) {
            val fragmentTag =
                activity.supportFragmentManager.getBackStackEntryAt(i).name
            if (fragmentTag in
                listOf("WebViewFragment", "LOGIN_FRAGMENT_TAG", "StartFragment")
            ) {
                activity.supportFragmentManager.popBackStack(
                    fragmentTag,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE,
                )
            }
        }
    }

    /** Opens the product list of the collection with the numeric id [collectionId]. */
    fun showBrowseCollection(collectionId: Int, addToBackStack: Boolean) {
        // The numeric id is sent as its decimal string, with no handle.
        showProductList(CategoryRef(categoryId = collectionId.toString(), null), null, addToBackStack)
    }

    /** Opens the product list of the collection whose handle is [handle]. */
    fun showCollectionByHandle(handle: String) {
        // Only the handle identifies the collection; the id is null.
        showProductList(CategoryRef(categoryId = null, categoryHandle = handle), null, true)
    }

    /**
     * Shares the ProductListFragment tag and the createListOptions theme defaults with the
     * category and search lists.
     */
    private fun showProductList(listItem: ProductListItem, title: String?, addToBackStack: Boolean) {
        showFragment(
            fragment = ProductListFragment().apply {
                arguments = bundleOf("PLP_OPTIONS" to createListOptions(vennConfig = vennConfig, listItem = listItem, title = title))
            },
            tag = "ProductListFragment",
            addToBackStack = addToBackStack,
        )
    }

    /** Opens the most recently viewed product (the first id of the stored "recentlyViewed" list), if there is one. */
    fun showRecentlyViewed() {
        // Reads the app's private preferences file. An empty stored list opens nothing.
        val preferences = activity.getSharedPreferences("VENN_SHARED_PREFERENCES", android.content.Context.MODE_PRIVATE)
        storage.PreferenceStore.readList(preferences, "recentlyViewed").firstOrNull()?.let { showProductDetail(it) }
    }

    /** The styled login screens start on the start screen, which offers login and sign-up. */
    fun showStyledLoginScreen() {
        showStartFragment(LoginScreenState.NORMAL, true)
    }

    /** Opens the shop container straight on its search. */
    fun showSearch() {
        // The arguments mean: tab 0, not opened from a discovery stream, go straight to smart
        // search, no tab smart search, no tab bar id, and recorded on the back stack.
        showShopContainer(0, false, true, false, null, true)
    }

    /** For a signed-in customer the login links lead to the account screen. */
    fun openLoginScreen() {
        // Always opens with the back-button toolbar, no tab bar id, and recorded on the back
        // stack.
        showAccount(ToolbarStyle.BackButton, null, true)
    }

    /** For a signed-in customer the settings login link leads to the settings. */
    fun openSettingsLoginScreen() {
        showSettings()
    }

    /** Opens the account screen; [addToBackStack] false replaces the history. */
    fun showProfile(tabBarItemId: Int?, addToBackStack: Boolean, animate: Boolean) {
        // Always uses the back-button toolbar.
        showAccount(ToolbarStyle.BackButton, tabBarItemId, addToBackStack)
    }

    /** Shows the launcher's fragment, or the account screen when it names none. */
    fun showFragmentByLauncher(fragmentLauncher: ProfileLauncher, animate: Boolean) {
        // A launcher fragment is tagged with its class's simple name. isHistoryEnabled decides the
        // back-stack entry in both branches.
        val fragment = fragmentLauncher.fragment
        if (fragment != null) {
            showFragment(fragment, fragment::class.java.simpleName, fragmentLauncher.isHistoryEnabled)
        } else {
            showProfile(null, fragmentLauncher.isHistoryEnabled, animate)
        }
    }

    /** The loyalty links open the app's loyalty screen. */
    fun showLoyaltyHub() {
        // Added over the current screen via showReplacingFragment, so back returns to the screen
        // underneath.
        showReplacingFragment(LoyaltyTransactionsFragment(), "loyalty_transactions_fragment")
    }

    /** The project has no notification centre screen: the inbox links open the notification settings. */
    fun showNotificationCentre() {
        // Opens this app's page in the system notification settings.
        openNotificationSettings()
    }

    /** Shows [message] in a dialog, under [title] when it is not empty. */
    fun showMessage(message: String, title: String) {
        // The OK button has no listener; pressing it only closes the dialog. This must run on the
        // main thread.
        AlertDialog.Builder(activity)
            .apply { if (title.isNotEmpty()) setTitle(title) }
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showMessagePopIn(message: String) {
        // An empty title makes showMessage skip setTitle, so the dialog shows the message alone.
        showMessage(message, "")
    }

    /**
     * Shared by openRedirect, which sets it, and hideLoading, which clears it. Both touch it only
     * on the main thread.
     */
    private var loadingDialog: AlertDialog? = null

    /**
     * Shows a loading dialog, follows [url]'s HTTP redirect off the main thread and opens where it
     * leads (the url itself when it doesn't redirect).
     */
    suspend fun openRedirect(url: String) {
        withContext(Dispatchers.Main) {
            // The dialog is not cancellable, so neither back nor a tap outside closes it. It stays
            // until hideLoading runs.
            loadingDialog = AlertDialog.Builder(activity).setView(ProgressBar(activity)).setCancelable(false).show()
        }
        // The network call runs on the IO dispatcher, off the main thread.
        val target = withContext(Dispatchers.IO) {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // With redirects off, the first response's Location header is read instead of
                // being followed. Only one hop is resolved, and a response without Location yields
                // the url itself. An IOException from the request leaves this function before
                // openUrl, with the dialog still showing.
                connection.instanceFollowRedirects = false
                connection.getHeaderField("Location") ?: url
            } finally {
                // Disconnecting in finally releases the connection whether or not reading the
                // header threw.
                connection.disconnect()
            }
        }
        // Goes back to the main thread to start the viewing activity.
        withContext(Dispatchers.Main) { openUrl(target) }
    }

    fun hideLoading() {
        // runOnUiThread lets this be called from any thread. Clearing the field makes a second
        // call do nothing.
        activity.runOnUiThread {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }
}
