/*
 * Runs the app's startup splash: it keeps a ViewState flow that several collectors in init update,
 * and a shared event flow the UI listens to. Combining the info and store configs emits a
 * store-filter event and marks store info fetched. A second collector watches the state, emits
 * InitializationFinished once behind the boolFlow latch, and then marks the pre-start fetch done.
 * launchStartup runs the config load on the IO dispatcher and writes any failure into the state.
 * Deep links become DeepLinkData by host and scheme, with any referral code stored first and any
 * exception falling back to the main screen.
 */
package app.startup2

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.analytics.AnalyticsTracker
import app.auth.GeoIpRepository
import app.config.ConfigRepository
import De.CustomerRepository
import app.di.ConfigManager
import app.flow.BlogsRepository
import app.account.AccountStateHolder
import app.navigation.DeepLinkData
import app.navigation.DeepLinkHostTypes
import app.navigation.DeepLinkType
import kotlinx.coroutines.CoroutineScope
import app.network.VennEndpoint
import app.startup.FirstStartupServiceLazy
import preferences.VennSharedPreferences
import currency.PriceCurrencyHandler
import storage.PreferenceStore
import app.utm.UtmQueryDataSource
import com.dorravex.android.ui.ReferralCodeCleanerWorker
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.config.InfoConfig
import io.sentry.Breadcrumb
import io.sentry.Sentry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import app.util.event.AddressCallback
import kotlinx.coroutines.launch
import notifications.scheduling.PushNotificationScheduler
import timber.log.Timber
import java.util.concurrent.TimeUnit

class StartupViewModel(
    val applicationContext: Context,
    val startUpRepository: ConfigRepository,
    val vennConfig: ConfigManager,
    val vennEndpoint: VennEndpoint,
    val media3Cache: AccountStateHolder,
    val vennSharedPreferences: VennSharedPreferences,
    val analytics: AnalyticsTracker,
    val blogsRepository: BlogsRepository,
    val priceCurrencyHandler: PriceCurrencyHandler,
    val firstStartupServiceLazy: FirstStartupServiceLazy,
    val automaticPushNotificationService: PushNotificationScheduler,
    val proIpRepositoryImpl: GeoIpRepository,
    val utmTracker: UtmQueryDataSource,
    val customerRepository: CustomerRepository,
) : ViewModel() {

    /**
     * All six fields start as nulls and false flags, so nothing counts as fetched until the
     * collectors below set them.
     */
    private val _uiState = MutableStateFlow(ViewState(null, null, false, null, null, false))
    val splashState = _uiState.asStateFlow()

    /**
     * A one-shot latch: once true, the splash watcher never emits InitializationFinished again for
     * the life of this view model.
     */
    val boolFlow = MutableStateFlow(false)

    /**
     * Built with no replay and no extra buffer, so emit suspends until every current subscriber
     * has taken the event. An event emitted while nothing collects is lost.
     */
    val eventFlow = MutableSharedFlow<StartupEvent>()

    init {
        // combine waits until each source has emitted at least once, then runs the block again on
        // every later change of either one.
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                vennConfig.infoConfigFlow,
                startUpRepository.dataFlow
            ) { infoConfig, storeConfig ->
                if (infoConfig != null && storeConfig != null) {
                    eventFlow.emit(
                        StartupEvent.StoreFilterDetermined(
                            infoConfig.shouldFilterStoreProducts,
                            storeConfig.storesList
                        )
                    )
                } else {
                    // If either config is null, filtering is turned off with an empty store list
                    // instead of waiting for both, so the splash can still finish.
                    eventFlow.emit(
                        StartupEvent.StoreFilterDetermined(
                            shouldFilterByStore = false,
                            storesList = emptyList()
                        )
                    )
                }
                // Every combined emission sets storeInfoFetched, which is what lets the splash
                // watcher below finish startup even when configs are missing. An update, as the
                // start's result handler changes the state from other threads at the same time.
                _uiState.update { it.copy(storeInfoFetched = true) }
            }.launchIn(this)
        }

        viewModelScope.launch {
            // distinctUntilChanged skips a repeat of the same message, so the state is only copied
            // when the error actually changes.
            analytics.startupErrorFlow.distinctUntilChanged().collectLatest {
                _uiState.update { state -> state.copy(storeInfoErrorMessage = it) }
            }
        }

        viewModelScope.launch {
            // Marking the splash complete re-emits the state, so the guard on boolFlow is what keeps
            // InitializationFinished from firing more than once. appPreStartFetched can't guard it:
            // a config load that returns before this collector runs (a cached answer) sets it too,
            // and the state in between, which this collector would have to see, is lost.
            _uiState.collect { value ->
                if (value.storeInfoFetched && !boolFlow.value) {
                    // The latch is set before the suspending emit, so any later state this
                    // collector sees fails the check above.
                    boolFlow.value = true
                    eventFlow.emit(StartupEvent.InitializationFinished)
                    // The splash is marked done only after InitializationFinished has reached the
                    // subscribers.
                    _uiState.update { it.copy(appPreStartFetched = true) }
                }
            }
        }

        // Runs on viewModelScope's default main dispatcher, unlike the two IO launches above.
        viewModelScope.launch(block = SplashInitSuspend(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun launchStartup() {
        // On failure, appPreStartFetched becomes true together with the exception's message, so
        // the splash ends and can show the error instead of waiting.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The config load's outcome goes to the start's result handler, which schedules the
                // first-open notifications and, once the splash allows it, starts the app's start.
                StartupFlowCollector(this@StartupViewModel)(this)
            }.onFailure { e: Throwable ->
                _uiState.update { it.copy(appPreStartFetched = true, storeInfoErrorMessage = e.message) }
            }
        }
    }

    suspend fun resolveDeepLink(
        uri: Uri?,
        vennRemoteHandle: String,
        tradeUri: String,
    ): DeepLinkData {
        return try {
            // A link is handled only when its host equals vennRemoteHandle or its scheme equals
            // tradeUri. Null or foreign links go straight to Main.
            if (uri != null && (uri.host == vennRemoteHandle || uri.scheme == tradeUri)) {
                val breadcrumb = Breadcrumb().apply {
                    type = "navigation"
                    setData("uri", uri)
                    category = "ui.lifecycle"
                    message = "Deep link detected"
                }
                Sentry.addBreadcrumb(breadcrumb)

                // The referral code is stored for every recognized link before routing, so it is
                // kept even if routing later falls back to Main.
                applyReferralCode(uri)

                // Segments are matched anywhere in the path, and products is checked first. So
                // /en/collections/summer gives CategoryHandle "summer", and a path holding both
                // products and blogs gives Product.
                if (uri.scheme == "https") {
                    // Handle https links
                    if (uri.pathSegments.contains("products")) {
                        DeepLinkData(DeepLinkType.Product, uri.pathSegments.last())
                    } else if (uri.pathSegments.contains("collections")) {
                        DeepLinkData(DeepLinkType.CategoryHandle, uri.pathSegments.last())
                    } else if (uri.pathSegments.contains("blogs")) {
                        DeepLinkData(DeepLinkType.Blog, uri.pathSegments.last())
                    } else if (uri.pathSegments.isEmpty()) {
                        DeepLinkData(
                            DeepLinkType.Main, ""
                        )
                    } else {
                        // Https paths that match no known section open in the web view with the
                        // full link as the value.
                        DeepLinkData(
                            DeepLinkType.WebView, uri.toString()
                        )
                    }
                } else if (uri.scheme == tradeUri) {
                    // Handle the app's own scheme
                    when (DeepLinkHostTypes.fromHost(uri.host)) {
                        DeepLinkHostTypes.Collections,
                        DeepLinkHostTypes.Collection,
                        DeepLinkHostTypes.Category -> DeepLinkData(
                            DeepLinkType.Category,
                            uri.pathSegments.last()
                        )
                        DeepLinkHostTypes.Products,
                        DeepLinkHostTypes.Product -> DeepLinkData(
                            DeepLinkType.Product,
                            uri.pathSegments.last()
                        )
                        DeepLinkHostTypes.Blogs -> {
                            val category = uri.pathSegments[uri.pathSegments.size - 2]
                            val id = uri.pathSegments.last()

                            resolveBlogPost(category, id)
                        }
                        DeepLinkHostTypes.Concierge -> DeepLinkData(DeepLinkType.Concierge, "")
                        DeepLinkHostTypes.Appointments -> DeepLinkData(
                            DeepLinkType.Appointments, ""
                        )
                        DeepLinkHostTypes.Services -> DeepLinkData(
                            DeepLinkType.Services, ""
                        )
                        DeepLinkHostTypes.BlogCategory -> {
                            DeepLinkData(
                                DeepLinkType.BlogCategory,
                                uri.pathSegments.last()
                            )
                        }
                        DeepLinkHostTypes.ContactTray -> DeepLinkData(
                            DeepLinkType.ContactTray, ""
                        )
                        DeepLinkHostTypes.TabBar -> {
                            DeepLinkData(DeepLinkType.TabBar, uri.pathSegments.last())
                        }
                        DeepLinkHostTypes.Blog -> {
                            DeepLinkData(DeepLinkType.Blog, uri.pathSegments.last())
                        }
                        DeepLinkHostTypes.Calendar -> DeepLinkData(DeepLinkType.Calendar, "")
                        DeepLinkHostTypes.Subscriptions -> DeepLinkData(
                            DeepLinkType.SubscriptionManagement, ""
                        )
                        // The path's last segment is the page's url (encoded as one segment).
                        DeepLinkHostTypes.WebView -> DeepLinkData(DeepLinkType.WebView, uri.pathSegments.last())
                        else -> DeepLinkData(DeepLinkType.Main, "")
                    }
                } else {
                    // Reached when the host matched but the scheme is neither https nor tradeUri.
                    DeepLinkData(DeepLinkType.Main, "")
                }
            } else {
                DeepLinkData(DeepLinkType.Main, "")
            }
        } catch (e: Exception) {
            // This also covers last() on an empty path and failures from the blog repository.
            Timber.e(e)
            DeepLinkData(DeepLinkType.Main, "")
        }
    }

    /**
     * A found post opens Blog with the post's own id, or an empty value when that id is null. A
     * missing post opens Main.
     */
    suspend fun resolveBlogPost(category: String, id: String): DeepLinkData {
        return blogsRepository.getBlogPost(category, id)
            .let { blogPost: BlogPost? ->
                if (blogPost != null) DeepLinkData(DeepLinkType.Blog, blogPost.id ?: "")
                else DeepLinkData(DeepLinkType.Main, "")
            }
    }

    private fun applyReferralCode(uri: Uri) {
        // Nothing happens unless a ref parameter is present with a value.
        if (uri.queryParameterNames.contains("ref")) {
            uri.getQueryParameter("ref")?.let { code: String ->

                PreferenceStore.putString(
                    vennSharedPreferences.preferences,
                    "referralCode", code
                )

                // Clears the stored referral code once the affiliate expiration has passed
                WorkManager.getInstance(applicationContext)
                    .enqueueUniqueWork(
                        "CLEANER_WORKER",
                        ExistingWorkPolicy.REPLACE,

                        OneTimeWorkRequestBuilder<ReferralCodeCleanerWorker>()
                            .setInitialDelay(
                                vennConfig.getInfoConfig().goAffProExpiration,
                                TimeUnit.MINUTES
                            )
                            .build()
                    )
            }
        }
    }

    /**
     * firstOpenApp defaults to true, so a fresh install gets here once. The flag is cleared even
     * when automaticPushNotifications is null, so new-user notifications are then never scheduled
     * for that install.
     */
    fun scheduleFirstOpenNotifications(info: InfoConfig) {
        vennSharedPreferences.let { prefs: VennSharedPreferences ->
            if (prefs.preferences.getBoolean("firstOpenApp", true)) {

                info.automaticPushNotifications?.let { notifications ->
                    firstStartupServiceLazy.scheduleNewUserNotifications(notifications)
                }

                PreferenceStore.putBoolean(prefs.preferences, "firstOpenApp", false)
            }
        }
    }

    /** Applies a change to the splash state: the function gets the current ViewState and returns the next. */
    fun runWithCallback(function: (Any?) -> Any?) {
        // MutableStateFlow.update may call the function more than once when another thread changes
        // the state at the same time, so the function should have no side effects. A result that
        // is not a ViewState fails the cast with ClassCastException.
        _uiState.update { function(it) as ViewState }
    }

    /**
     * A static entry point that only forwards to the member function of the given view model.
     */
    companion object {
        /** The form the decompiled Java coroutine frames call. */
        @JvmStatic
        fun runWithCallback(viewModel: StartupViewModel, function: (Any?) -> Any?) = viewModel.runWithCallback(function)
    }

    /**
     * Resolves where the app opens, from a push notification's deeplink extra when there is one,
     * else from the link the app was opened with, and hands it to the splash state as its
     * deeplinkData event.
     */
    suspend fun openStartDestination(deeplink: String?, uri: Uri?, vennRemoteHandle: String, tradeUri: String) {
        DeeplinkRouteResolver(deeplink, this, uri, vennRemoteHandle, tradeUri).run()
    }
}
