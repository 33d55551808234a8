/*
 * Turns startup view-model state into navigation. Each emission is read for one-shot events
 * through getContentIfNotHandled; a null result skips that step. A lock-status event either shows
 * the lock screen or applies analytics consent and picks a start destination. That destination is
 * written back into the same state flow, so a later invoke consumes it and navigates. Once tab
 * items exist and the start-main-app event is pending, the bottom tabs are built and the deep link
 * is opened. Badges are refreshed on every call.
 */
package app.main

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.consent5.CallbackRegistry
import app.ui.fragment.HiltComposeFragment
import app.productcard.CategoryRef
import app.productlist.ProductListFragment
import app.coroutine.state.UserPreferences
import app.main2.OccasionsFragment
import app.navigation.DeepLinkType
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import app.navigation.StartDestination
import app.navigation.VennNavigator
import app.passcode.EmptyBase
import app.passcode.LockScreenFragment
import app.theme.mapping.LoginScreenState
import app.util.event.AddressCallback
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.android.main.MainActivity
import com.dorravex.model.config.CdmService
import com.dorravex.model.config.OnBoardNavigation
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.TabBarItemType
import com.dorravex.model.shared.OnBoardingNavType
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle
import kotlinx.coroutines.flow.update
import java.util.Locale

internal class StartupNavigationHandler(
    private val activity: MainActivity,
    private val destination: DeepLinkType?,
    private val destinationArg: String?
) {

    /**
     * Steps run in a fixed order: lock or consent, store restart, start destination, tabs plus
     * deep link, then badges. A destination chosen in the first step is only written into state
     * here, so it is navigated to on a later emission, not in this call.
     */
    @Suppress("LongMethod")
    suspend fun invoke(startupState: ViewState) {
        val showLoginScreen = startupState.lockStatus?.getContentIfNotHandled()
        showLoginScreen?.let { lockStatus ->
            if (lockStatus is EmptyBase) {
                (activity.router as VennNavigator).showFragment(LockScreenFragment(), TAG_LOCK_FRAGMENT, false)
            } else {
                // Consent is applied before the start destination is computed, so analytics
                // settings are already decided when the first screen is chosen.
                applyConsent(startupState.detectedCountry)
                selectStartDestination()
            }
        }

        // A store change abandons the current flow and goes back to the splash screen; later steps
        // in this call still run.
        val restartToSplash = startupState.changeCloneStore?.getContentIfNotHandled()
        restartToSplash?.let {
            (activity.router as VennNavigator).restartToSplash()
        }

        val startScreen = startupState.startDestination?.getContentIfNotHandled()
        startScreen?.let {
            when (startScreen) {
                StartDestination.OnBoarding -> {
                    (activity.router as VennNavigator).navigateOnBoarding(OnBoardingNavType.NEXT)
                }

                StartDestination.SettingsScreen -> {
                    (activity.router as VennNavigator).showSettings(LoginScreenState.START)
                }

                StartDestination.NotificationsScreen -> {
                    (activity.router as VennNavigator).showNotificationPermission(LoginScreenState.START, false)
                }

                StartDestination.LoginScreen -> activity.router.showLoginScreen(
                    ToolbarStyle.NoToolbar,
                    LoginScreenType.AppLogin
                )

                StartDestination.SelectedHomeScreen -> {
                    val lockPayload = (activity.mainViewModel.userPreferences as UserPreferences).getSelectedHomeScreen()
                    // A saved home screen with a payload puts that payload on the first Home tab
                    // item, so the Home tab can use it when setupTabs builds the tabs. With no
                    // payload or no Home tab, nothing is set.
                    lockPayload?.payload?.let { payload ->
                        activity.tabBarViewModel.items.firstOrNull { it.tabBarItemType == TabBarItemType.Home }
                            ?.also {
                                it.payload = payload
                            }
                    }
                    // resetStartup is called whether or not a payload was applied, the same call
                    // the fallbacks in selectStartDestination make.
                    activity.mainViewModel.resetStartup()
                }

                StartDestination.StartScreen -> {
                    (activity.router as VennNavigator).showStartFragment(LoginScreenState.START, false)
                }
            }
        }

        val tabBarItems = startupState.tabBarItems
        val basketCount = startupState.basketCount
        val bookmarksCount = startupState.wishListCount
        // isNotEmpty is checked first, so the start-main-app event is not consumed while there are
        // no tab items and stays pending for a later emission.
        if (tabBarItems.isNotEmpty() && startupState.startMainApp?.getContentIfNotHandled() != null) {
            with(activity.binding.footerView as VennBottomNavigationView) {
                // Tab selections are handed to MainActivityCallback with kind 4, and its result is
                // cast to Boolean for the listener.
                setOnItemSelectedListener { item -> MainActivityCallback(activity, 4).invoke(item) as Boolean }
                setupTabs(bookmarksCount, basketCount, tabBarItems)
            }
            // Deep link types are matched by their declaration order.
            destination?.also {
                // Branches are keyed on the ordinal, so reordering or inserting DeepLinkType
                // entries silently changes which screen opens; anything above 15
                // fall through and do nothing.
                when (it.ordinal) {
                    // A missing argument is passed on as an empty string, not skipped; entries 4,
                    // 5, 10 and 13 do the same.
                    0 -> (activity.router as VennNavigator).showProductDetail(destinationArg.orEmpty())
                    // Main (every start without a link): the home tab that setupTabs selected above.
                    1 -> Unit
                    // Category entries 2 and 3 do nothing when the argument is null.
                    2 -> destinationArg?.let { arg -> activity.router.showCategoryProducts(arg, null) }
                    3 -> destinationArg?.let { arg ->
                        val options = VennNavigator.createListOptions(activity.mainViewModel.vennConfig, CategoryRef(null, arg), null)
                        activity.router.showFragment(
                            ProductListFragment().apply { arguments = bundleOf("PLP_OPTIONS" to options) },
                            "ProductListFragment",
                            true
                        )
                    }
                    // Blog: the post the link resolved to (its id).
                    4 -> activity.router.showBlogPost(destinationArg.orEmpty())
                    5 -> activity.router.showSearchResults(destinationArg.orEmpty(), false)
                    6 -> (activity.router as VennNavigator).showCart(true)
                    7 -> {
                        val viewModel = activity.mainViewModel
                        // Both a logged-in account and a stored customer are required; if either
                        // is missing, the account login with a basket toolbar opens instead.
                        if (viewModel.accountManager.isLoggedIn() &&
                            (viewModel.userPreferences as UserPreferences).getCustomer() != null
                        ) {
                            // Appointments: the signed-in customer's appointments.
                            activity.router.showAppointments(false)
                        } else {
                            activity.router.showLoginScreen(
                                toolbarStyle = ToolbarStyle.WithBasket,
                                loginScreenType = LoginScreenType.AccountLogin
                            )
                        }
                    }

                    8 -> (activity.router as VennNavigator).showFavourites()
                    9 -> (activity.router as VennNavigator).showFragment(OccasionsFragment(), TAG_OCCASIONS_FRAGMENT, true)
                    // BlogCategory: the posts of the linked blog.
                    10 -> activity.router.showBlogList(destinationArg.orEmpty(), null, null, true)
                    // SubscriptionManagement: the customer's subscription portal, as its link opens it.
                    11 -> activity.navigationHandler.handleLink(LinkConfig(LinkConfigType.ManageSubscription))
                    12 -> {
                        val viewModel = activity.mainViewModel
                        // Pick the first concierge link whose required tag the customer has.
                        val conciergeLink = viewModel.vennConfig.getInfoConfig().conciergeLinks.filter { link ->
                            val tags = (viewModel.userPreferences as UserPreferences).getCustomer()?.tags
                            tags != null && tags.contains(link.requiredTag)
                        }.firstOrNull()
                        if (conciergeLink != null) {
                            activity.navigationHandler.handleLink(conciergeLink)
                        } else {
                            activity.router.showConcierge(true)
                        }
                    }

                    // The same argument is passed as both of the first two parameters.
                    13 -> (activity.router as VennNavigator).showWebView(
                        destinationArg.orEmpty(),
                        destinationArg.orEmpty(),
                        containsNavigation = true
                    )

                    // The compose fragment is shown with the fragment manager of the navigator's
                    // own activity and no tag.
                    14 -> HiltComposeFragment().show(
                        (activity.router as VennNavigator).activity.supportFragmentManager,
                        null
                    )

                    // A null or non-numeric argument selects the
                    // first tab.
                    15 -> (activity.binding.footerView as VennBottomNavigationView).navigateToTab(destinationArg?.toIntOrNull() ?: 0)
                    else -> {}
                }
            }
        }
        (activity.binding.footerView as VennBottomNavigationView).run {
            // Badges are refreshed on every emission, even when no event is pending and the tabs
            // were not rebuilt.
            updateBookmarksBadge(bookmarksCount)
            updateShopBadge(basketCount)
        }
    }

    /**
     * Picks how consent is collected. Usercentrics waits on CallbackRegistry. For any other
     * service, the country decides between GDPR handling, with a stored choice or a dialog, and
     * unconditional non-GDPR tracking.
     */
    private fun applyConsent(countryCode: String?) {
        val viewModel = activity.mainViewModel
        // With Usercentrics as the consent service the country check is skipped entirely; a null
        // country code for any other service leaves consent untouched.
        when (viewModel.vennConfig.getInfoConfig().cdmConfig?.cdmService) {
            // Readiness success goes to MainActivityCallback with kind 3; failure is ignored.
            CdmService.Usercentrics -> CallbackRegistry.isReady(
                onSuccess = { MainActivityCallback(activity, 3).invoke(it) },
                onFailure = {}
            )

            else -> if (countryCode != null) {
                if (isGdprCountry(countryCode)) {
                    val preferences = viewModel.userPreferences as UserPreferences
                    // When this flag is true, the stored choices are applied to AppsFlyer and
                    // Firebase; when it is false, a consent dialog is shown instead.
                    if (preferences.getGdprConsent().isAskForGdprConsent) {
                        // AppsFlyer is started only if it is configured; Firebase collection is
                        // set either way.
                        if (viewModel.vennConfig.getInfoConfig().appsFlyerConfig != null) {
                            startAppsFlyerGdpr(activity, preferences.getGdprConsent().appsflyerConsentDataUsage)
                        }
                        FirebaseAnalytics.getInstance(activity)
                            .setAnalyticsCollectionEnabled(preferences.getGdprConsent().firebaseCollectionEnabled)
                    } else {
                        // The dialog cannot be dismissed without a choice; the positive and
                        // negative buttons go to GdprConsentClickListener with kinds 0 and 1.
                        AlertDialog.Builder(activity).apply {
                            setCancelable(false)
                            setTitle(activity.getString(2131951693, activity.getString(2131951684)))
                            setMessage(2131951691)
                            setPositiveButton(2131951690, GdprConsentClickListener(activity, 0))
                            setNegativeButton(2131951692, GdprConsentClickListener(activity, 1))
                        }.create().show()
                    }
                } else {
                    // Outside the GDPR list, AppsFlyer starts as a non-GDPR user and Firebase
                    // collection is turned on, with no prompt.
                    handleAppsFlyerNonGdpr(activity.applicationContext)
                    FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true)
                }
            }
        }
    }

    /**
     * Writes one start-destination event into state, or calls resetStartup when nothing applies.
     * Configured onboarding takes precedence over every other check.
     */
    private fun selectStartDestination() {
        val viewModel = activity.mainViewModel
        val configManager = viewModel.vennConfig
        val mutableState = viewModel.state
        if (configManager.getInfoConfig().onBoardNavigation != null) {
            val onboardingNavigator = viewModel.onboardingNavigator
            val configured = configManager.getInfoConfig().onBoardNavigation
            // Already-handled screens are removed. Example: configured [START, NOTIFICATIONS, X]
            // with notifications managed and a logged-in user gives [X]. An empty result still
            // routes to onboarding.
            onboardingNavigator.filteredNavigationList = if (!configured.isNullOrEmpty()) {
                configured.toMutableList().also { screens ->
                    if (screens.contains(OnBoardNavigation.NOTIFICATIONS) &&
                        (viewModel.userPreferences as UserPreferences).preferences
                            .getBoolean("notificationsManaged", false)
                    ) {
                        screens.remove(OnBoardNavigation.NOTIFICATIONS)
                    }
                    if (screens.contains(OnBoardNavigation.START) && viewModel.accountManager.isLoggedIn()) {
                        screens.remove(OnBoardNavigation.START)
                    }
                }
            } else {
                emptyList()
            }
            mutableState.update { it.copy(startDestination = AddressCallback(StartDestination.OnBoarding)) }
        } else {
            val preferences = viewModel.userPreferences as UserPreferences
            val homeLink = preferences.getSelectedHomeScreen()
            val startStyle = configManager.getInfoConfig().screenConfigurations[ScreenConfigurations.StartScreen]
            val showSettings = configManager.getInfoConfig().showSettingsAtStart &&
                !preferences.preferences.getBoolean("settingsShown", false)
            val accountManager = viewModel.accountManager
            // Example: Tao style with a logged-in user gives false; any other style with no saved
            // home screen gives true; a saved home screen always gives false.
            val showStart = homeLink == null &&
                (startStyle == VennStyles.Tao && !accountManager.isLoggedIn() || startStyle != VennStyles.Tao)
            val requireLogin = configManager.getInfoConfig().accountRequired && !accountManager.isLoggedIn()
            val showNotifications = configManager.getThemeConfig().notificationsTheme != null &&
                !preferences.preferences.getBoolean("notificationsManaged", false) &&
                configManager.getInfoConfig().screenConfigurations[ScreenConfigurations.PushPermissions] != null

            // Priority is settings first. With a start style configured, the order is start
            // screen, login, then saved home screen. Without one, it is login, then notifications.
            // So notifications and the saved home screen are each reachable only on one side of
            // the style check.
            when {
                showSettings -> mutableState.update {
                    it.copy(startDestination = AddressCallback(StartDestination.SettingsScreen))
                }

                startStyle != null -> when {
                    showStart -> mutableState.update {
                        it.copy(startDestination = AddressCallback(StartDestination.StartScreen))
                    }

                    requireLogin -> mutableState.update {
                        it.copy(startDestination = AddressCallback(StartDestination.LoginScreen))
                    }

                    homeLink != null -> mutableState.update {
                        it.copy(startDestination = AddressCallback(StartDestination.SelectedHomeScreen))
                    }

                    else -> viewModel.resetStartup()
                }

                requireLogin -> mutableState.update {
                    it.copy(startDestination = AddressCallback(StartDestination.LoginScreen))
                }

                showNotifications -> mutableState.update {
                    it.copy(startDestination = AddressCallback(StartDestination.NotificationsScreen))
                }

                else -> viewModel.resetStartup()
            }
        }
    }

    private fun isGdprCountry(currentCountry: String): Boolean {
        val gdprCountries = listOf(
            "AT", "BE", "BG", "CY", "CZ", "DE", "DK", "EE", "ES", "FI",
            "FR", "GR", "HR", "HU", "IE", "IS", "IT", "LI", "LT", "LU", "LV", "MT", "NL", "NO",
            "PL", "PT", "RO", "SE", "SI", "SK", "CH", "GB"
        )
        // Matching ignores case, so "de" matches "DE", but only exact two-letter codes among these
        // 32 match; "DEU" does not.
        return gdprCountries.contains(currentCountry.uppercase(Locale.ROOT))
    }

    @Suppress("DEPRECATION")
    private fun startAppsFlyerGdpr(context: Context, consentDataUsage: Boolean) {
        // Consent data is set before start, and the single stored flag is used for both GDPR
        // consent arguments.
        AppsFlyerLib.getInstance().run {
            setConsentData(AppsFlyerConsent.forGDPRUser(consentDataUsage, consentDataUsage))
            start(context)
        }
    }

    @Suppress("DEPRECATION")
    private fun handleAppsFlyerNonGdpr(context: Context) {
        AppsFlyerLib.getInstance().run {
            setConsentData(AppsFlyerConsent.forNonGDPRUser())
            start(context)
        }
    }

    private companion object {
        /**
         * Fragment tags passed to showFragment for the lock screen and occasions screen.
         */
        const val TAG_LOCK_FRAGMENT = "lockscreen"
        const val TAG_OCCASIONS_FRAGMENT = "occasions"
    }
}
