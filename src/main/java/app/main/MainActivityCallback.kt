/*
 * Bundles several MainActivity callbacks into one function type, choosing the behaviour by kind.
 * Kinds 0 and 3 work as a pair. Kind 3 receives the consent SDK's ready status and either applies
 * the stored consents or shows a banner. That banner reports back through a new kind 0 instance,
 * which applies the user's choices. Kind 1 toggles the bottom footer, and kind 2 starts a Play
 * in-app update through the AppUpdateManager that only the secondary constructor sets. Any other
 * kind treats the value as a tab MenuItem, routes it through the router, and returns a Boolean
 * telling whether the click was handled; kinds 0 to 3 return Unit.
 */
package app.main

import android.os.Looper
import android.view.MenuItem
import android.view.View
import app.coroutine.state.UserPreferences
import app.di.ConfigManager
import app.main2.OccasionsFragment
import app.navigation.VennNavigator
import app.basket3.SelectedTab
import app.loyalty.tiers.ClickCallback
import app.productlist2.MenuActionCallback
import app.search.ui.DispatchAction
import app.theme.mapping.FragmentStyle
import app.consent5.CallbackRegistry
import app.consent5.UsercentricsAnalyticsEventType
import app.consent5.UsercentricsBanner
import app.consent5.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import errors.MessageException
import com.dorravex.android.main.MainActivity
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import com.dorravex.model.config.TabBarItemType
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

/** Callbacks used by MainActivity; [kind] selects which one runs. */
class MainActivityCallback(val activity: MainActivity, val kind: Int) : (Any?) -> Any {

    /** The manager that starts the update flow (kind 2 only). */
    private var appUpdateManager: AppUpdateManager? = null

    /** Builds the in-app update handler (kind 2). */
    constructor(appUpdateManager: AppUpdateManager, activity: MainActivity) : this(activity, 2) {
        // With the primary constructor this field stays null, so a kind 2 callback built that way
        // starts no update flow, because both calls use ?.
        this.appUpdateManager = appUpdateManager
    }

    /**
     * Each branch casts value to the type its kind expects; passing the wrong type for a kind
     * makes the cast throw.
     */
    override fun invoke(value: Any?): Any {
        return when (kind) {
            // Applies the consents of a finished consent banner.
            0 -> {
                // A null response passes null consents on to applyUsercentricsConsents. The list
                // cast is unchecked, so element types are not verified here.
                val response = value as UsercentricsConsentUserResponse?
                @Suppress("UNCHECKED_CAST")
                activity.applyUsercentricsConsents(response?.consents as List<UsercentricsServiceConsent>?)
                Unit
            }

            // Hides the footer while shown, otherwise restores its own visibility.
            1 -> {
                // A null or non-Boolean value makes this cast throw.
                val isShowing = value as Boolean

                val currentBinding = activity.binding
                val footer = currentBinding.footerView as VennBottomNavigationView
                if (isShowing) {
                    footer.setVisibility(View.GONE)
                } else {
                    // footer.visible is the footer's own flag. When the overlay closes, visible
                    // false keeps the footer GONE and visible true shows it again.
                    footer.setVisibility(if (footer.visible) View.VISIBLE else View.GONE)
                }
                Unit
            }

            // Starts an in-app update when one is available.
            2 -> {
                val info = value as AppUpdateInfo

                // The update check runs only when an update is available; nothing is started
                // otherwise.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // An immediate update is preferred when the priority is at least 4 and that
                    // type is allowed, or the update is already downloaded; a flexible one is the
                    // fallback when allowed.
                    if ((info.updatePriority() >= 4 && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) || (info.installStatus() == InstallStatus.DOWNLOADED)) {
                        // Worked cases: priority 5 with IMMEDIATE allowed starts an immediate
                        // flow. An update that is already DOWNLOADED also starts an immediate flow
                        // whatever its priority. Priority 2, not downloaded, with FLEXIBLE allowed
                        // starts a flexible flow. Priority 2 with neither condition met starts
                        // nothing.
                        appUpdateManager?.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    } else if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        appUpdateManager?.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
                    }
                }
                Unit
            }

            // Shows the consent banner when consent still has to be collected.
            3 -> {
                val status = value as UsercentricsReadyStatus

                if (status.shouldCollectConsent) {
                    val banner = UsercentricsBanner(activity)
                    // The banner's callback is a kind 0 instance, so whatever the user picks in
                    // the banner goes through applyUsercentricsConsents.
                    banner.callback = MainActivityCallback(activity, 0)

                    val instance = CallbackRegistry.instance
                    val initResult = CallbackRegistry.initResult
                    // The stored init error is checked first, so a failed init is rethrown even
                    // when an instance is present. For example, a null initResult with a non-null
                    // instance skips the first two checks and reaches the not-ready throw.
                    val initError = initResult?.exceptionOrNull()
                    // Resolves the shared consent instance: an init error, a missing instance or a
                    // not-ready state each are thrown, so the banner never shows without a ready
                    // instance.
                    val usercentrics = if (initError != null) {
                        // These throws leave invoke, so they reach whoever calls this callback and
                        // the banner is not shown.
                        throw initError
                    } else if (instance == null) {
                        throw MessageException("Usercentrics was not initialized", null)
                    } else if (initResult != null && initResult.isSuccess) {
                        instance
                    } else {
                        throw MessageException(
                            "Usercentrics is not ready, please ensure to invoke the shared instance inside 'Usercentrics.isReady'",
                            null,
                        )
                    }
                    if (Looper.getMainLooper() != null) {
                        val mainLooper = Looper.getMainLooper()
                        // Main-thread check; the result is not used.
                        mainLooper?.thread == Thread.currentThread()
                    }

                    // The analytics event is sent only after showFirstLayer has been called with
                    // the resolved instance.
                    banner.showFirstLayer(usercentrics)
                    // Records that the consent banner was shown, after the layer is up.
                    usercentrics.track(UsercentricsAnalyticsEventType.CMP_SHOWN)
                } else {
                    // When no consent needs collecting, the consents already in the ready status
                    // are applied directly, without a banner.
                    activity.applyUsercentricsConsents(status.consents)
                }
                Unit
            }

            // Handles navigation tab clicks throughout the app.
            else -> {
                val item = value as MenuItem
                // handled starts true; the StoreKey and Page branches, a WebView tab without
                // payload, and the fallback branch set it to false.
                var handled = true

                val binding = activity.binding
                // findTabById can return null for an item id it does not know. That makes
                // isHomeTab false and clearStack true, and the when falls to its last branch.
                val tab = (binding.footerView as VennBottomNavigationView).findTabById(item.itemId)

                val isHomeTab = if (tab != null) {
                    tab.navigationId == (binding.footerView as VennBottomNavigationView).homeScreenId
                } else {
                    false
                }

                // Every tab except the home one asks its destination to clear the stack. A click
                // on the home tab has already popped the back stack below, so it passes false.
                val clearStack = !isHomeTab

                // Modal tabs, and clicks with no matching tab, leave the highlighted tab
                // unchanged.
                if (tab != null && tab.routingMethod != "modal") {
                    (binding.footerView as VennBottomNavigationView).updateSelectedTab(item.itemId)
                }

                if (isHomeTab) {
                    // The loader is shown only around the pop loop and hidden again right after
                    // it.
                    binding.loader.setVisibility(View.VISIBLE)

                    // Clears the back stack before returning to the home tab.
                    val fragmentManager = activity.supportFragmentManager
                    // The loop runs the back stack count plus one times because the range is
                    // inclusive.
                    val backStackCount = fragmentManager.backStackEntryCount
                    // For example, with 2 entries, i takes the values 0, 1 and 2, so popBackStack
                    // is called three times.
                    for (i in 0..backStackCount) {
                        activity.supportFragmentManager.popBackStack()
                    }

                    binding.loader.setVisibility(View.GONE)
                }

                // Tabs with accountRequired true send a user with no customer to the login screen
                // instead of the tab. The branches follow the tab types' order in TabBarSwitchMaps;
                // a calendar tab has no branch.
                when (tab?.tabBarItemType) {
                    // The when subject is non-null in every named branch, so tab!! cannot fail
                    // there. Home and Blog both go through runIfLoggedIn with a
                    // MenuItemBlogAction, but they pass its arguments in different orders.
                    TabBarItemType.Home -> activity.runIfLoggedIn(tab!!.accountRequired, MenuItemBlogAction(activity, tab, item, clearStack))
                    TabBarItemType.Discover -> {
                        // Only an accountRequired equal to true together with no stored customer
                        // redirects to login. In that case handled stays true even though the
                        // tab's screen is not opened.
                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            (activity.router as VennNavigator).showShopContainer(0, false, false, false, item.itemId, clearStack)
                        }
                    }
                    // Blog passes the tab last, unlike Home, which passes it second.
                    TabBarItemType.Blog -> activity.runIfLoggedIn(tab!!.accountRequired, MenuItemBlogAction(activity, item, clearStack, tab))
                    TabBarItemType.Brands -> {
                        // The search bar style is used only when a brands theme exists and
                        // showSearchbar is set; a missing theme falls back to the uppercase title.
                        val brandsTheme = (activity.mainViewModel.vennConfig as ConfigManager).theme.brandsTheme
                        val style = if (brandsTheme != null && brandsTheme.showSearchbar) {
                            FragmentStyle.SearchBar
                        } else {
                            FragmentStyle.UppercaseTitle
                        }

                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            (activity.router as VennNavigator).showBrands(style, item.itemId, clearStack)
                        }
                    }
                    // Basket and Bookmarks open the same basket and wishlist screen and differ
                    // only in the SelectedTab they preselect.
                    TabBarItemType.Basket -> {
                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            (activity.router as VennNavigator).showBasketWishlist(SelectedTab.Basket, item.itemId, clearStack)
                        }
                    }
                    TabBarItemType.Bookmarks -> {
                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            (activity.router as VennNavigator).showBasketWishlist(SelectedTab.Wishlist, item.itemId, clearStack)
                        }
                    }
                    // Account hands the login check to runIfLoggedIn and the navigation to a
                    // MenuActionCallback.
                    TabBarItemType.Account -> activity.runIfLoggedIn(tab!!.accountRequired, MenuActionCallback(activity, item, clearStack))
                    TabBarItemType.SecondaryHomepage -> {
                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            (activity.router as VennNavigator).showHome(true, null, item.itemId, clearStack)
                        }
                    }
                    // handled is false for a StoreKey tab even when its action runs; a null
                    // storeKey does nothing at all.
                    TabBarItemType.StoreKey -> {
                        val storeKey = tab!!.storeKey
                        if (storeKey != null) {
                            activity.runIfLoggedIn(tab.accountRequired, ClickCallback(23, activity, storeKey))
                        }
                        handled = false
                    }
                    TabBarItemType.Concierge -> {
                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            val router = activity.router
                            item.itemId
                            (router as VennNavigator).showConcierge(clearStack)
                        }
                    }
                    // Story shows a new OccasionsFragment under the tag occasions, passing
                    // clearStack but not the item id.
                    TabBarItemType.Story -> {
                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            val router = activity.router
                            item.itemId
                            (router as VennNavigator).showFragment(OccasionsFragment(), "occasions", clearStack)
                        }
                    }
                    // A WebView tab with a payload keeps handled true and runs a DispatchAction
                    // through runIfLoggedIn; without a payload nothing is shown.
                    TabBarItemType.WebView -> {
                        val payload = tab!!.payload
                        if (payload != null) {
                            activity.runIfLoggedIn(
                                tab.accountRequired,
                                DispatchAction(activity, payload, item, clearStack),
                            )
                        } else {
                            handled = false
                        }
                    }
                    // SmartSearch opens the same shop container as Discover, but with the last two
                    // flags set to true.
                    TabBarItemType.SmartSearch -> {
                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            (activity.router as VennNavigator).showShopContainer(0, false, true, true, item.itemId, clearStack)
                        }
                    }
                    // Page returns false in every path: after the login redirect, after showPage,
                    // and when the payload is null.
                    TabBarItemType.Page -> {
                        if (tab!!.accountRequired == true && (activity.mainViewModel.userPreferences as UserPreferences).customer == null) {
                            activity.router.showLoginScreen(ToolbarStyle.BackButton, LoginScreenType.AppLogin)
                        } else {
                            val payload = tab.payload
                            if (payload != null) {
                                activity.router.showPage(payload, clearStack)
                            }
                        }
                        handled = false
                    }
                    else -> {
                        // This branch runs for clicks with no matching tab and for tab types with
                        // no branch above; it logs an error and reports the click as unhandled.
                        Timber.e(RuntimeException("Navigation tab type was null"))
                        handled = false
                    }
                }
                // This value becomes the callback's Boolean result, while every other kind returns
                // Unit.
                handled
            }
        }
    }
}
