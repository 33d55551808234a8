/*
 * Turns a configured LinkConfig into one navigation or system action for a button or banner tap,
 * by dispatching on its type inside handleLink. Most branches hand off to VennNavigator, so this
 * class decides only which screen and which arguments apply. Others start Android intents, chat
 * SDK screens or fragment transactions directly. Several account-related types share one guest
 * gate: a logged-out user with guest profiles enabled is sent to a login screen, picked by
 * isLoginScreenStyled, before reaching the destination. Some branches read the
 * ProductAdditionalData passed alongside the link and do nothing when the caller passed any other
 * AdditionalData.
 */
package app.navigation

import app.orders.OrderFragment
import app.coroutine.state.ShopifySharedPreferences
import app.di.LocaleResolver
import app.fragment.InstagramFeedFragment
import app.loyalty.LoyaltyTransactionsFragment
import app.postsignup.PostSignUpFragment
import app.product.selector.ProductFragment
import app.store.locations.StoreLocationsFragment
import app.ui.fragment.HiltComposeFragment
import app.theme.mapping.FragmentStyle
import pricing.InternationalPricingFragment

import app.network.VennEndpoint
import constants.AppConstants
import config.ButtonLinker
import core.ProductAdditionalData
import config.VennConfig
import helpdesk.ZendeskSetup
import linkdata.AdditionalData
import livechat.FreshchatSetup
import loyaltylion.FirstStartupServiceLazy
import preferences.VennSharedPreferences

import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.freshchat.consumer.sdk.Freshchat
import com.dorravex.android.R
import app.chat.IxvoTecChatFragment
import com.dorravex.android.main.MainActivity
import com.dorravex.model.config.ChatService
import com.dorravex.model.config.LiveShoppingService
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.SizeGuideService
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle

import android.content.Intent
import android.net.Uri
import android.util.Base64

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

import zendesk.chat.ChatEngine
import zendesk.classic.messaging.MessagingActivity
import zendesk.support.requestlist.RequestListActivity

/**
 * Implements ButtonLinker over a FragmentActivity and a VennNavigator, and each tap is handled
 * synchronously except where a branch launches a coroutine. Code that uses both activity and
 * router.activity reads each reference separately. ManageSubscriptionLauncher receives this whole
 * handler, so the internal properties are reachable from it. appConstants is only a constructor
 * parameter and is not stored.
 */
class LinkActionHandler(
    internal val vennConfig: VennConfig,
    private val activity: FragmentActivity,
    val router: VennNavigator,
    internal val localeProvider: LocaleResolver,
    internal val vennEndpoint: VennEndpoint,
    private val vennSharedPreferences: VennSharedPreferences,
    appConstants: AppConstants,
    private val loyaltyLionRequestFactory: FirstStartupServiceLazy,
    internal val shopifySharedPreferences: ShopifySharedPreferences,
) : ButtonLinker {

    /**
     * True only when the login screen is configured as Euler or Cardano; any other style, or no
     * entry for LoginScreen, falls back to the plain login screen.
     */
    val isLoginScreenStyled: Boolean
        get() = when (vennConfig.infoConfig.screenConfigurations[ScreenConfigurations.LoginScreen]) {
            VennStyles.Euler, VennStyles.Cardano -> true
            else -> false
        }

    /**
     * Routes one tap; a null linkConfig is only logged. Several branches exit the whole method
     * with a bare return when a required payload or setting is missing, so the tap does nothing.
     * Attachment and LogoutLogin call handleLink again with a synthesized LinkConfig, so they go
     * through the same dispatch as a configured link.
     */
    override fun handleLink(linkConfig: LinkConfig?, additionalData: AdditionalData) {
        if (linkConfig != null) {
            when (linkConfig.type) {
                LinkConfigType.Back -> {
                    router.goBack()
                }
                // ProductFragment is shown as a dialog on the activity's own fragment manager
                // under the tag variationSelectorTray, with no product passed in here.
                LinkConfigType.VariationSelectorTray -> {
                    ProductFragment().show(activity.supportFragmentManager, "variationSelectorTray")
                }
                LinkConfigType.Empty -> {
                    Timber.d("Clicked empty link")
                }
                // The payload must be a decimal collection id, because toInt throws on anything
                // else and nothing in this branch catches it. A null payload does nothing.
                LinkConfigType.Category -> {
                    linkConfig.payload?.let { router.showBrowseCollection(it.toInt(), true) }
                }
                // Guest gate: only a logged-out user with guest profiles enabled is diverted to
                // login. A logged-out user with guest profiles disabled goes straight to settings.
                // The same shape repeats in GoToProfile, LoginScreen, SettingsLoginScreen,
                // CustomerOrders and AuthorizedUrl, so a change to the rule must be made in every
                // copy.
                LinkConfigType.Settings -> {
                    if (!shopifySharedPreferences.isLoggedIn() && vennConfig.infoConfig.isGuestProfileEnabled) {
                        if (isLoginScreenStyled) {
                            router.showStyledLoginScreen()
                        } else {
                            router.showLoginScreen(toolbarStyle = ToolbarStyle.BackButton, loginScreenType = LoginScreenType.AccountLogin)
                        }
                    } else {
                        router.showSettings()
                    }
                }
                LinkConfigType.CartPresent -> {
                    router.showCart(true, false)
                }
                LinkConfigType.Search -> {
                    router.showSearch()
                }
                // The dialog is added with a null tag, so it cannot later be looked up by tag; it
                // uses the router's activity rather than this class's activity.
                LinkConfigType.ContactTray -> {
                    val dialogFragment = HiltComposeFragment()
                    dialogFragment.show(router.activity.supportFragmentManager, null)
                }
                LinkConfigType.CollectionHandle -> {
                    linkConfig.payload?.let { router.showCollectionByHandle(it) }
                }
                LinkConfigType.BrandTag -> {
                    // Picks the first product tag with the brand prefix and strips it. For
                    // example, tags containing BrandCollection_acme open the collection handle
                    // acme. Without product data or a matching tag nothing happens.
                    val product = (additionalData as? ProductAdditionalData)?.productState?.product
                    val brandTag = product?.tagsSeparated?.firstOrNull { it.startsWith("BrandCollection_") }
                    if (brandTag != null) {
                        router.showCollectionByHandle(brandTag.removePrefix("BrandCollection_"))
                    }
                }
                LinkConfigType.SupplierTag -> {
                    // Same lookup as BrandTag but with the supplier prefix. For example,
                    // SupplierCollection_north opens the handle north.
                    val product = (additionalData as? ProductAdditionalData)?.productState?.product
                    val supplierTag = product?.tagsSeparated?.firstOrNull { it.startsWith("SupplierCollection_") }
                    if (supplierTag != null) {
                        router.showCollectionByHandle(supplierTag.removePrefix("SupplierCollection_"))
                    }
                }
                LinkConfigType.ShoppableInstagramFeed -> {
                    // The payload is the feed's user name; a null payload returns from handleLink
                    // without showing anything.
                    val payload = linkConfig.payload ?: return
                    // The feed type comes from instagramConfig.type when that is set, otherwise
                    // from instagramService. If neither is set, handleLink returns.
                    val type = (vennConfig.infoConfig.instagramConfig?.type ?: vennConfig.infoConfig.instagramService) ?: return
                    val fragment = InstagramFeedFragment()
                    fragment.arguments = bundleOf(
                        Pair("BUNDLE_USERNAME", payload),
                        Pair("BUNDLE_TYPE", type)
                    )
                    // The fragment is added under the tag instagram_feed, with true passed as the
                    // third flag.
                    router.showFragment(fragment, "instagram_feed", true)
                }
                LinkConfigType.RestockNotifications -> {
                    (additionalData as? ProductAdditionalData)?.let {
                        router.showRestockNotification(it.productState.id)
                    }
                }
                LinkConfigType.Bookmarks -> {
                    router.showFavourites()
                }
                LinkConfigType.Blog -> {
                    // A null payload is passed on as an empty post id rather than skipping
                    // navigation.
                    router.showBlogPost(linkConfig.payload ?: "")
                }
                LinkConfigType.BlogCategory -> {
                    val blogTag = linkConfig.payload ?: ""
                    // The list title prefers blogTitle and falls back to the link's general title.
                    val blogTitle = linkConfig.blogTitle ?: linkConfig.title
                    router.showBlogList(blogTag, blogTitle, tabBarItemId = null, addToBackStack = true)
                }
                LinkConfigType.Blogs -> {
                    // Without a configured default tag, the list is opened for the literal tag
                    // BLOG_CATEGORY_ALL.
                    val blogTag = vennConfig.infoConfig.defaultBlogTag ?: "BLOG_CATEGORY_ALL"
                    router.showBlogList(blogTag, null, tabBarItemId = null, addToBackStack = true)
                }
                LinkConfigType.TabBar -> {
                    val payload = linkConfig.payload ?: return
                    // The payload is a decimal tab index that navigateToTab receives directly;
                    // toInt throws on a non-number. The cast below also requires the router's
                    // activity to be a MainActivity, unlike TreatmentCalendar, which checks first.
                    val tabIndex = payload.toInt()
                    (router.activity as MainActivity).binding.bottomNav.navigateToTab(tabIndex)
                }
                LinkConfigType.Appointments -> {
                    router.showAppointments(false)
                }
                LinkConfigType.BookAppointment -> {
                    router.showAppointments(true)
                }
                LinkConfigType.SystemPushSettings -> {
                    // Opens the system notification settings for this app.
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Puts the package in the two legacy extras and also under
                    // android.provider.extra.APP_PACKAGE, the key newer Android releases read as
                    // Settings.EXTRA_APP_PACKAGE. This lets one intent work across platform
                    // versions.
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    activity.startActivity(intent)
                }
                LinkConfigType.Product -> {
                    router.showProductDetail(linkConfig.payload ?: "")
                }
                LinkConfigType.Basket -> {
                    router.showCart(animate = false)
                }
                LinkConfigType.Url -> {
                    val url = linkConfig.payload ?: ""
                    // Checks run in order and the first match wins. A payload containing .pdf
                    // anywhere, even in a query string, opens externally before the mailto check
                    // runs.
                    when {
                        url.contains(".pdf") -> router.openUrl(url)
                        url.contains("mailto:") -> router.sendEmail(url)
                        // payloadAndroid is used here only as a flag: the value forceBrowser sends
                        // a URL outside the app instead of to the in-app web view.
                        linkConfig.payloadAndroid == "forceBrowser" -> router.openUrl(url)
                        else -> router.showWebView(url, linkConfig.title, false, containsNavigation = true)
                    }
                }
                LinkConfigType.ManageSubscription -> {
                    // Opens the signed-in customer's subscription portal (nothing for a guest or
                    // a failed request).
                    activity.lifecycleScope.launch { ManageSubscriptionLauncher(this@LinkActionHandler)() }
                }
                LinkConfigType.NativeWebPage -> {
                    val webViewUrl = linkConfig.payload ?: ""
                    // Same web view call as Url, except the third argument is true and there are
                    // no pdf, mailto or browser checks.
                    router.showWebView(webViewUrl, linkConfig.title, true, containsNavigation = true)
                }
                LinkConfigType.ShareApp -> {
                    // Shares the app's Play Store page through the system chooser
                    ShareCompat.IntentBuilder(activity)
                        .setType("text/plain")
                        .setChooserTitle(2131953667)
                        .setText("http://play.google.com/store/apps/details?id=" + activity.packageName)
                        .startChooser()
                }
                LinkConfigType.Redirect -> {
                    // toString on a null payload yields the text null, which is then passed to
                    // openRedirect.
                    val payload = linkConfig.payload.toString()
                    // The redirect runs in GlobalScope, so it is not cancelled when the activity
                    // goes away. invokeOnCompletion calls hideLoading whether openRedirect
                    // finishes, throws or is cancelled.
                    GlobalScope.launch {
                        router.openRedirect(payload)
                    }.invokeOnCompletion {
                        router.hideLoading()
                    }
                }
                LinkConfigType.RelatedProduct -> {
                    // Only the first related product is used; an empty list or missing product
                    // data does nothing.
                    val productId = (additionalData as? ProductAdditionalData)
                        ?.productState?.relatedProductIds?.firstOrNull()?.productId
                    if (productId != null) {
                        router.showProductDetail(productId)
                    }
                }
                LinkConfigType.Deeplink -> {
                    try {
                        // payloadAndroid wins over payload, and a link with neither becomes an
                        // empty string that matches no branch below.
                        val payload = linkConfig.payloadAndroid ?: linkConfig.payload ?: ""
                        when {
                            payload.startsWith("tel:") -> {
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse(payload)
                                router.activity.startActivity(intent)
                            }
                            payload.contains("mailto:") -> {
                                router.sendEmail(payload)
                            }
                            payload.contains("://article/") -> {
                                val blogPostId = payload.split("/").last()
                                router.showBlogPost(blogPostId)
                            }
                            // The profile link matches with or without a trailing slash and opens
                            // settings, not the profile screen.
                            payload.endsWith("://profile/") || payload.endsWith("://profile") -> {
                                router.showSettings()
                            }
                            payload.startsWith("fb://") -> {
                                // A null fallbackWebUrl is passed as an empty string.
                                router.openFacebook(payload, linkConfig.fallbackWebUrl ?: "")
                            }
                            else -> {
                                val helplineUrl = activity.applicationContext.getString(R.string.helpline_url_android)
                                // helpline_url_android is a string resource; only payloads that
                                // start with it are parsed into host type and id.
                                if (payload.startsWith(helplineUrl)) {
                                    // Last path segment is the id, the one before it the host type
                                    val urlItems = payload.split("/").reversed()
                                    // For example, a payload ending in /products/abc gives itemId
                                    // abc and host segment products. A payload with a trailing
                                    // slash gives an empty itemId. A payload with no slash at all
                                    // makes urlItems[1] throw, which the catch below turns into
                                    // the fallback.
                                    val itemId = urlItems[0]
                                    // The segment before the id names the host type
                                    when (DeepLinkHostTypes.parse(urlItems[1])) {
                                        // What each host segment maps to is decided by
                                        // DeepLinkHostTypes.parse. Any value not listed here opens
                                        // the whole payload as a URL.
                                        DeepLinkHostTypes.Collections, DeepLinkHostTypes.Collection -> router.showCollectionByHandle(itemId)
                                        DeepLinkHostTypes.Products, DeepLinkHostTypes.Product -> router.showProductDetail(itemId)
                                        DeepLinkHostTypes.Concierge -> router.showConcierge(true)
                                        DeepLinkHostTypes.ContactTray, DeepLinkHostTypes.Contact -> HiltComposeFragment().show(router.activity.supportFragmentManager, null)
                                        DeepLinkHostTypes.Basket -> router.showCart()
                                        else -> router.openUrl(payload)
                                    }
                                } else if (payload.contains("://")) {
                                    // A payload with a scheme that is not the helpline prefix
                                    // opens as a URL; a payload without :// is silently ignored.
                                    router.openUrl(payload)
                                }
                            }
                        }
                    } catch (th: Throwable) {
                        // Any Throwable from the branches above, including failures inside router
                        // calls or startActivity, ends here. It is logged at debug level and not
                        // rethrown.
                        Timber.d(RuntimeException("Failed to open ${linkConfig.payload}"))
                        // The fallback web view is tried only when fallbackWebUrl is non-empty;
                        // otherwise the failed deeplink does nothing visible.
                        if (!linkConfig.fallbackWebUrl.isNullOrEmpty()) {
                            Timber.i("Attempting to open fallback ${linkConfig.fallbackWebUrl}")
                            router.showWebView(linkConfig.fallbackWebUrl!!, linkConfig.title, false, containsNavigation = true)
                        }
                    }
                }
                LinkConfigType.Account -> {
                    router.showProfile(null, true, true)
                }
                LinkConfigType.LoginFromHeader -> {
                    // Unlike the guest-gated types, this always opens the account login with a
                    // back button, whatever the login state.
                    router.showLoginScreen(toolbarStyle = ToolbarStyle.BackButton, loginScreenType = LoginScreenType.AccountLogin)
                }
                LinkConfigType.LoyaltyTransactions -> {
                    val tag = "loyalty_transactions_fragment"
                    router.showFragment(LoyaltyTransactionsFragment(), tag, true)
                }
                LinkConfigType.AppLoginWebview -> {
                    router.showLoginScreen(toolbarStyle = ToolbarStyle.NoToolbar, loginScreenType = LoginScreenType.AppLogin)
                }
                LinkConfigType.LoginFromCart -> {
                    router.showLoginScreen(toolbarStyle = ToolbarStyle.NoToolbar, loginScreenType = LoginScreenType.CartLogin)
                }
                LinkConfigType.StoreLocations -> {
                    val tag = "StoreLocations"
                    router.showFragment(StoreLocationsFragment(), tag, true)
                }
                LinkConfigType.TreatmentCalendar -> {
                    // Checked with is, so in any other activity type the tap does nothing.
                    if (activity is MainActivity) {
                        activity.binding.bottomNav.selectCalendarTab()
                    }
                }
                LinkConfigType.GoToProfile -> {
                    // The try covers only the synchronous part of this branch. An exception inside
                    // the launched coroutine is handled by lifecycleScope, not by the empty catch.
                    try {
                        if (!shopifySharedPreferences.isLoggedIn() && vennConfig.infoConfig.isGuestProfileEnabled) {
                            if (isLoginScreenStyled) {
                                router.showStyledLoginScreen()
                            } else {
                                router.showLoginScreen(toolbarStyle = ToolbarStyle.BackButton, loginScreenType = LoginScreenType.AccountLogin)
                            }
                        } else {
                            // Launched in the activity's lifecycleScope, so the profile is not
                            // shown if the activity is destroyed first.
                            activity.lifecycleScope.launch {
                                val fragment = ProfileLauncher(
                                    fragment = null,
                                    isHistoryEnabled = true,
                                    needsMfa = true
                                )
                                router.showFragmentByLauncher(
                                    fragmentLauncher = fragment,
                                    animate = true,
                                )
                            }
                        }
                    } catch (e: Exception) {

                    }
                }
                LinkConfigType.NotificationCentre -> {
                    router.showNotificationCentre()
                }
                LinkConfigType.Attachment -> {
                    val productState = (additionalData as? ProductAdditionalData)?.productState
                    if (productState != null) {
                        val attachmentsConfig = vennConfig.infoConfig.attachmentsConfig
                        // The attachment URL comes from three sources in turn: the metafield whose
                        // key equals the configured metafieldKey, then the first metaFieldsTags
                        // entry mapped in the config's tags, then defaultUrl. A matching metafield
                        // with a null value also falls through to the tags.
                        val productAttachment = productState.metaFields.firstOrNull { it.key == attachmentsConfig?.metafieldKey }?.value
                            ?: productState.metaFieldsTags.firstNotNullOfOrNull { attachmentsConfig?.tags?.get(it) }
                            ?: attachmentsConfig?.defaultUrl
                        // Re-dispatched as a Url link, so a .pdf or mailto attachment gets the Url
                        // branch's routing. The empty title reaches showWebView for other URLs.
                        productAttachment?.let { url ->
                            handleLink(
                                LinkConfig(
                                    type = LinkConfigType.Url,
                                    title = "",
                                    payload = url
                                ),
                                additionalData
                            )
                        }
                    }
                }
                LinkConfigType.PostSignUpScreen -> {
                    val tag = "PostSignUpScreenFragment"
                    router.showFragment(PostSignUpFragment(), tag, true)
                }
                LinkConfigType.LoyaltyLion -> {
                    // Any stored customer counts as signed in here. Without one, the user is sent
                    // to the reward login instead of the dashboard.
                    if (vennSharedPreferences.customer != null) {
                        // When the loyaltyLion flag is set, the path comes from the request
                        // factory's dashboardPath; otherwise a fixed loyalty dashboard path on the
                        // same API host is used.
                        val referralLink = if (vennConfig.infoConfig.loyaltyLion) {
                            "https://api.shopbuilder.example" + loyaltyLionRequestFactory.dashboardPath()
                        } else {
                            "https://api.shopbuilder.example/loyalty/dashboard"
                        }
                        router.showWebView(
                            referralLink,
                            vennConfig.themeConfig.loyaltyProgramName ?: "",
                            true,
                            containsNavigation = true,
                        )
                    } else {
                        router.showLoginScreen(toolbarStyle = ToolbarStyle.BackButton, loginScreenType = LoginScreenType.RewardLogin)
                    }
                }
                LinkConfigType.SizeGuide -> {
                    val infoConfig = vennConfig.infoConfig
                    // Only SizeGuideService.Kiwi opens a size guide; any other or missing service,
                    // or missing product data, does nothing.
                    if (infoConfig.sizeGuideService != null && SizeGuideService.Kiwi == infoConfig.sizeGuideService) {
                        val productState = (additionalData as? ProductAdditionalData)?.productState
                        if (productState != null) {
                            val storeUrl = infoConfig.storeUrl
                            val productId = productState.id
                            // Tags are normalised before encoding. For example, Red, Summer
                            // becomes Red,Summer, then encodes to Red%2CSummer. Missing tags
                            // encode as an empty parameter.
                            val productTags = productState.product?.tags?.replace(", ", ",")
                            val encodedTags = URLEncoder.encode(productTags ?: "", StandardCharsets.UTF_8.toString())
                            val url = "https://app.kiwisizing.com/size" +
                                "?shop=$storeUrl" +
                                "&product=$productId" +
                                "&tags=$encodedTags" +
                                "&source=testing_only"
                            router.showWebView(url, "Size Guide", true, containsNavigation = true)
                        }
                    }
                }
                LinkConfigType.ShareMessage -> {
                    router.shareLink(linkConfig.payload ?: "")
                }
                // The product page hands in its product's share url as the payload.
                LinkConfigType.ShareProduct -> {
                    router.shareLink(linkConfig.payload ?: "")
                }
                LinkConfigType.Page -> {
                    linkConfig.payload?.let { router.showPage(it, true) }
                }
                // The payload is the index of the homepage shown first.
                LinkConfigType.Homepage -> {
                    router.showHome(false, linkConfig.payload, null, true)
                }
                // As the brands tab: with a search bar when the brands theme has one.
                LinkConfigType.Brands -> {
                    // brandsTheme being null counts as no search bar, so the title style is used.
                    val style = if (vennConfig.themeConfig.brandsTheme?.showSearchbar == true) FragmentStyle.SearchBar else FragmentStyle.UppercaseTitle
                    router.showBrands(style, null, true)
                }
                LinkConfigType.PopIn -> {
                    router.showMessagePopIn(linkConfig.payload ?: "")
                }
                LinkConfigType.Chat -> {
                    // A null chatConfig or an unlisted service falls to the empty else branch, so
                    // the tap does nothing.
                    when (vennConfig.infoConfig.chatConfig?.chatService) {
                        ChatService.Zendesk -> {
                            // With an account key, the messaging screen opens from the application
                            // context. Without one, the support request list opens from the
                            // activity. Both require ZendeskSetup.isInitialized, and otherwise
                            // nothing is shown.
                            val zendeskAccountKey = vennConfig.infoConfig.chatConfig
                                ?.zendeskConfig?.zendeskAccountKey
                            if (zendeskAccountKey != null) {
                                val context = activity.applicationContext
                                if (ZendeskSetup.isInitialized) {
                                    MessagingActivity.builder()
                                        .withEngines(ChatEngine.engine())
                                        .show(context)
                                }
                            } else if (ZendeskSetup.isInitialized) {
                                RequestListActivity.builder()
                                    .show(activity)
                            }
                        }
                        ChatService.Freshdesk -> {
                            val context = activity.applicationContext
                            // A non-empty stored email is copied onto the Freshchat user before
                            // conversations open. An empty one resets the user, so a previous
                            // customer's identity is cleared. Nothing happens unless
                            // FreshchatSetup.isInitialized.
                            val email = vennSharedPreferences.email
                            if (FreshchatSetup.isInitialized) {
                                if (email.isNotEmpty()) {
                                    val freshchatUser = Freshchat.getInstance(context).user
                                    freshchatUser.setEmail(email)
                                    Freshchat.getInstance(context).setUser(freshchatUser)
                                } else {
                                    Freshchat.resetUser(context)
                                }

                                Freshchat.showConversations(context)
                            }
                        }
                        ChatService.Gorgias -> {
                            // The gate is storeUrl being non-empty, while the chat URL carries
                            // storeKey.
                            if (vennConfig.infoConfig.storeUrl.isNotEmpty()) {
                                val path = "https://api.shopbuilder.example/gorgias/chat?storekey=${vennConfig.infoConfig.storeKey}"
                                router.showWebView(
                                    path,
                                    null,
                                    forwardConversationMessages = true
                                )
                            }
                        }
                        // The chat screen is laid over the current one, off the back stack; its
                        // header's back removes it (ChatBaseFragment.navigateBack).
                        ChatService.IxvoTec -> {
                            val chat = IxvoTecChatFragment().apply { chatService = ChatService.IxvoTec }
                            // The fragment is added under its own fragmentTag. commit is
                            // asynchronous, so the fragment is not attached yet when this branch
                            // returns.
                            activity.supportFragmentManager.beginTransaction()
                                .add(R.id.container_root, chat, chat.fragmentTag)
                                .commit()
                        }
                        else -> {}
                    }
                }
                LinkConfigType.LoginScreen -> {
                    if (!shopifySharedPreferences.isLoggedIn() && vennConfig.infoConfig.isGuestProfileEnabled) {
                        if (isLoginScreenStyled) {
                            router.showStyledLoginScreen()
                        } else {
                            router.showLoginScreen(toolbarStyle = ToolbarStyle.BackButton, loginScreenType = LoginScreenType.AccountLogin)
                        }
                    } else {
                        // For a logged-in user, or when guest profiles are disabled, the router's
                        // own openLoginScreen decides what to show.
                        router.openLoginScreen()
                    }
                }
                LinkConfigType.SettingsLoginScreen -> {
                    if (!shopifySharedPreferences.isLoggedIn() && vennConfig.infoConfig.isGuestProfileEnabled) {
                        if (isLoginScreenStyled) {
                            router.showStyledLoginScreen()
                        } else {
                            router.showLoginScreen(toolbarStyle = ToolbarStyle.BackButton, loginScreenType = LoginScreenType.AccountLogin)
                        }
                    } else {
                        // Same guest gate as LoginScreen, but the non-gated case goes to
                        // openSettingsLoginScreen.
                        router.openSettingsLoginScreen()
                    }
                }
                // The link type table's case 46: the account details screen of the details style.
                LinkConfigType.CustomerDetails -> {
                    router.showAccountDetails()
                }
                LinkConfigType.CustomerOrders -> {
                    // Orders are added under the tag orders only past the guest gate.
                    if (!shopifySharedPreferences.isLoggedIn() && vennConfig.infoConfig.isGuestProfileEnabled) {
                        if (isLoginScreenStyled) {
                            router.showStyledLoginScreen()
                        } else {
                            router.showLoginScreen(toolbarStyle = ToolbarStyle.BackButton, loginScreenType = LoginScreenType.AccountLogin)
                        }
                    } else {
                        router.showFragment(OrderFragment(), "orders", true)
                    }
                }
                LinkConfigType.AuthorizedUrl -> {
                    // The web view call is held in a lambda so it runs only after the guest gate
                    // lets the user through. A null payload opens an empty URL.
                    val openWebview = {
                        router.showWebView(linkConfig.payload ?: "", linkConfig.title, false, containsNavigation = true)
                    }
                    if (!shopifySharedPreferences.isLoggedIn() && vennConfig.infoConfig.isGuestProfileEnabled) {
                        if (isLoginScreenStyled) {
                            router.showStyledLoginScreen()
                        } else {
                            router.showLoginScreen(toolbarStyle = ToolbarStyle.BackButton, loginScreenType = LoginScreenType.AccountLogin)
                        }
                    } else {
                        openWebview()
                    }
                }
                LinkConfigType.MarketSelection -> {
                    val fragment = InternationalPricingFragment()
                    // Shown with showReplacingFragment and a null second argument, unlike the
                    // showFragment calls used for other screens.
                    router.showReplacingFragment(fragment, null)
                }
                // All five loyalty types share one destination; the specific type does not change
                // the screen opened.
                LinkConfigType.NativeLoyalty,
                LinkConfigType.LoyaltyRewards,
                LinkConfigType.LoyaltyEarn,
                LinkConfigType.LoyaltyRedeem,
                LinkConfigType.LoyaltyActivity -> {
                    router.showLoyaltyHub()
                }
                LinkConfigType.Login -> {
                    // No guest gate here: this always opens a login screen. The plain variant
                    // passes no toolbarStyle, so the router's default style applies.
                    if (isLoginScreenStyled) {
                        router.showStyledLoginScreen()
                    } else {
                        router.showLoginScreen(loginScreenType = LoginScreenType.AccountLogin)
                    }
                }
                // The logout destinations (the account menu's log out picks one): the login, the
                // initial tab (home), or the splash, which starts the app again.
                LinkConfigType.LogoutLogin -> {
                    // Builds a bare Login link and runs it through handleLink, so logging out to
                    // login follows the styled or plain choice of the Login branch.
                    handleLink(LinkConfig(LinkConfigType.Login), additionalData)
                }
                LinkConfigType.LogoutHome -> {
                    router.selectInitialTab()
                }
                LinkConfigType.LogoutSplash -> {
                    router.restartToSplash()
                }
                LinkConfigType.RecentlyViewed -> {
                    router.showRecentlyViewed()
                }
                LinkConfigType.FavouritesTab -> {
                    router.showFavourites()
                }
                LinkConfigType.Inbox -> {
                    router.showNotificationCentre()
                }
                LinkConfigType.LiveShopping -> {
                    // The payload is the show id; a null payload returns from handleLink.
                    val showId = linkConfig.payload ?: return
                    val infoConfig = router.vennConfig.infoConfig
                    val liveShoppingService = infoConfig.liveShoppingService
                    // Only the two Bambuser services are handled, and only when bambuserServiceUrl
                    // is configured; otherwise nothing opens.
                    if (liveShoppingService == LiveShoppingService.Bambuser || liveShoppingService == LiveShoppingService.BambuserEU) {
                        val bambuserServiceUrl = infoConfig.bambuserServiceUrl
                        if (bambuserServiceUrl != null) {
                            // The service URL's UTF-8 bytes are Base64 encoded with DEFAULT flags
                            // and placed, as encoded, in the server query parameter.
                            val server = Base64.encodeToString(bambuserServiceUrl.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
                            val bambuserUrl = "https://api.shopbuilder.example/media/bambuser?showId=$showId&server=$server"
                            router.showWebView(
                                bambuserUrl,
                                containsNavigation = true,
                                addCloseOpenCartMessageHandler = false
                            )
                        }
                    }
                }
                LinkConfigType.SoldOutNotification -> {
                    (additionalData as? ProductAdditionalData)?.let {
                        router.showRestockNotification(it.productState.id)
                    }
                }
                LinkConfigType.GoToBundle -> {
                    (additionalData as? ProductAdditionalData)?.let {
                        router.showProductBundle(it.productState.id)
                    }
                }
                else -> {
                    // Types with no branch here are only logged at debug level; the tap has no
                    // visible effect and nothing is thrown.
                    Timber.d(RuntimeException("Unknown link type ${linkConfig.type}"))
                }
            }
        } else {
            // A null link is logged the same way and ignored.
            Timber.d(RuntimeException("Link was null"))
        }
    }

}
