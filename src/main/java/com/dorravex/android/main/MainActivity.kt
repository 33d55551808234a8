/*
 * Hosts the main screen and wires up its services. Hilt injects the dependencies lazily, then
 * onCreate inflates the navigation layout and starts startup routing and tab bar collection. It
 * also configures Auth0, Zendesk, Freshchat and a chat widget from the info config held by
 * HomeViewModel2. The notification permission is asked at most once: onCreate and
 * onRequestPermissionsResult both write the isAskNotificationPermission preference. onResume
 * checks Google Play for an immediate update and refreshes view model state unless
 * skipResumeRefresh was set. Helpers manage status bar insets, Usercentrics consent for Firebase
 * Analytics, a login gate for actions, and tab bar hiding on scroll.
 */
package com.dorravex.android.main

import app.ui.base.LocaleActivity
import app.ui.binding.VennNavBinding
import app.analytics2.MultipassAuth
import app.holder.FirstStartupServiceLazy
import app.main.MainActivityCallback
import app.main.StartupLauncher
import app.main.collectTabBarItems
import app.main.refreshState
import app.main.updateLanguage
import config.ButtonLinker
import com.auth0.android.Auth0
import com.dorravex.android.main.bottomTab.VennBottomNavigationView
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import helpdesk.ZendeskSetup
import livechat.FreshchatSetup
import app.theme.mapping.Router
import storage.PreferenceStore
import app.navigation.DeepLinkType
import app.navigation.AppUiController
import app.main.HomeViewModel2
import state.ComposeTintState
import chat.ChatDebugFlags
import app.tabbar.TabBarViewModel
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.dorravex.android.notifications.PushNotificationTopicSubscriptionWorker
import com.dorravex.model.config.OnBoardNavigation
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.UsercentricsTemplate
import com.dorravex.model.theme.login.LoginScreenType
import com.dorravex.model.theme.login.ToolbarStyle
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import javax.inject.Inject
import timber.log.Timber
import zendesk.chat.Chat
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements GeneratedComponentManager itself so that generatedComponent can supply the activity
 * component that the init listener casts to MainActivity_GeneratedInjector for injection.
 */
class MainActivity : LocaleActivity(), AppUiController, GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreate right after inflation; updateTabBarVisibility reads it without a guard,
     * so calling it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VennNavBinding
    /**
     * Built in onCreate; onDestroy removes its layoutListener from its rootView, so onDestroy
     * depends on onCreate having assigned it.
     */
    lateinit var keyboardVisibilityListener: FirstStartupServiceLazy

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var navigationHandler: ButtonLinker

    /**
     * Volatile so the unlocked null check in getComponentManager sees a manager published by
     * another thread; paired with componentManagerLock for double-checked locking.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Makes the context-available listener inject only once, even if a context becomes available
     * again on the same instance.
     */
    private var injected = false
    /**
     * Saved-state holder from the component manager; set in initBaseActivity and cleared in
     * destroyBaseActivity.
     */
    var extrasHolder: SavedStateHandleHolder? = null
    /**
     * Last values applied by updateSystemBarAppearance; null until a call succeeds, so the first
     * call never matches the early-return check.
     */
    var lastEdgeToEdge: Boolean? = null
    var lastShowStatusBar: Boolean? = null

    init {
        // Injects the activity's dependencies once a context is attached
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
            }
        }
    }

    /**
     * Built through defaultViewModelProviderFactory below, which wraps the default factory with
     * Hilt's, so injected view model constructors work.
     */
    val mainViewModel: HomeViewModel2 by viewModels()

    val tabBarViewModel: TabBarViewModel by viewModels()

    val navigator: Router
        get() = router

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate (inside initBaseActivity) and before inflation so
        // the inflated views use it.
        setTheme(2132017181)
        // Runs super.onCreate, which dispatches the context-available callback, so injected fields
        // such as router are set once this returns.
        initBaseActivity(savedInstanceState)
        // Collects for as long as the lifecycle scope lives; each emission reapplies Firebase
        // analytics consent through applyUsercentricsConsents.
        lifecycleScope.launch {
            mainViewModel.usercentricsConsents.collect { consents ->
                applyUsercentricsConsents(consents)
            }
        }
        // API 33 added the typed getSerializableExtra; older versions use the deprecated form with
        // a safe cast, so a missing or mismatched extra yields null in both branches.
        val deepLinkType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("DEEP_LINK_TYPE", DeepLinkType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("DEEP_LINK_TYPE") as? DeepLinkType
        }
        val deepLinkExtra = intent.getStringExtra("DEEP_LINK_EXTRA")
        this.keyboardVisibilityListener = FirstStartupServiceLazy(
            this,
            MainActivityCallback(this, 1),
        )
        try {
            val resources = resources
            val configuration = resources.configuration
            configuration.fontScale = 1.0f
            val applicationContext = applicationContext
            applicationContext.createConfigurationContext(configuration)
        } catch (e: Exception) {
            Timber.e(e)
        }
        val inflate = VennNavBinding.inflate(
            layoutInflater,
            null,
            false
        )
        this.binding = inflate
        setContentView(
            inflate.root,
        )
        // During onCreate the root is typically not yet attached to a window, so this call may
        // apply nothing and leave the cached values null for a later call.
        updateSystemBarAppearance(
            edgeToEdge = false,
            showStatusBar = true,
        )
        val loadingViewModel = mainViewModel
        // Runs on the IO dispatcher in the view model scope, so the language update is tied to the
        // view model rather than to this activity instance.
        loadingViewModel.viewModelScope.launch(Dispatchers.IO) {
            updateLanguage(loadingViewModel)
        }
        lifecycleScope.launch {
            StartupLauncher(this@MainActivity, deepLinkType, deepLinkExtra).launch(this)
        }
        lifecycleScope.launch {
            collectTabBarItems()
        }
        val integrationsViewModel = mainViewModel
        val configRepository = integrationsViewModel.vennConfig
        val auth0Domain = configRepository.getInfoConfig().auth0Domain
        val auth0ClientId = configRepository.getInfoConfig().auth0ClientId
        // Both Auth0 values must be non-empty; otherwise MultipassAuth keeps whatever it held
        // before.
        if (!auth0Domain.isNullOrEmpty() && !auth0ClientId.isNullOrEmpty()) {
            MultipassAuth.clientId = auth0ClientId
            MultipassAuth.auth0 = Auth0(auth0ClientId, auth0Domain)
            Timber.tag("INTEGRATIONS").d("SSO Initialized")
        }
        // The top-level value wins and the chatConfig.zendeskConfig value is used only when it is
        // null. For example, a null top-level zendeskUrl with a nested one set yields the nested
        // URL; the same rule applies to the app ID and client ID below.
        val zendeskUrl = configRepository.getInfoConfig().zendeskUrl
            .takeIf {
                it != null
            } ?: configRepository.getInfoConfig().chatConfig
            ?.zendeskConfig
            ?.zendeskUrl
        val zendeskAppId = configRepository.getInfoConfig().zendeskAppId
            .takeIf {
                it != null
            } ?: configRepository.getInfoConfig().chatConfig
            ?.zendeskConfig
            ?.zendeskAppId
        val zendeskClientId = configRepository.getInfoConfig().zendeskClientId
            .takeIf {
                it != null
            } ?: configRepository.getInfoConfig().chatConfig
            ?.zendeskConfig
            ?.zendeskClientId
        // The account key has no top-level fallback and only enables Zendesk Chat, independently
        // of whether Support is initialized below.
        val zendeskAccountKey = configRepository.getInfoConfig().chatConfig
            ?.zendeskConfig
            ?.zendeskAccountKey
        val context = integrationsViewModel.context
        // Support needs all three values; it gets an anonymous identity, and
        // ZendeskSetup.isInitialized records that setup happened.
        if (!zendeskUrl.isNullOrEmpty() && !zendeskAppId.isNullOrEmpty() && !zendeskClientId.isNullOrEmpty()) {
            val zendesk = Zendesk.INSTANCE
            zendesk.init(context, zendeskUrl, zendeskAppId, zendeskClientId)
            zendesk.setIdentity(AnonymousIdentity())
            Support.INSTANCE.init(zendesk)
            ZendeskSetup.isInitialized = true
            Timber.tag("INTEGRATIONS").d("Zendesk Initialized")
        }
        if (!zendeskAccountKey.isNullOrEmpty()) {
            Chat.INSTANCE.init(context, zendeskAccountKey)
        }
        val freshDomain = configRepository.getInfoConfig().freshChatDomain
        val freshAppID = configRepository.getInfoConfig().freshChatAppID
        val freshAppKey = configRepository.getInfoConfig().freshChatAppKey
        // Freshchat starts only with domain, app ID and key all present, and its camera and
        // gallery attachment options are turned off.
        if (!freshDomain.isNullOrEmpty() && !freshAppID.isNullOrEmpty() && !freshAppKey.isNullOrEmpty()) {
            val freshConfig = FreshchatConfig(freshAppID, freshAppKey).apply {
                this.setDomain(freshDomain)
                this.setCameraCaptureEnabled(false)
                this.setGallerySelectionEnabled(false)
            }
            Freshchat.getInstance(context).init(freshConfig)
            FreshchatSetup.isInitialized = true
        }
        val widgetId = configRepository.getInfoConfig().chatConfig?.ixvoTecConfig?.widgetId
        val environment = configRepository.getInfoConfig().chatConfig?.ixvoTecConfig?.env
        // Both values must be non-null; they are interpolated into an object-literal string that
        // is stored with an empty map on ChatDebugFlags.
        if (widgetId != null && environment != null) {
            ChatDebugFlags.widgetConfig = ComposeTintState(
                """
    {
        widgetId: '$widgetId',
        env: '$environment'
    }
""".trimIndent(),
                emptyMap()
            )
            ChatDebugFlags.isInitialized = true
        }
        // A plain enqueue, so every onCreate, including one after recreation, adds another
        // one-time topic subscription request.
        WorkManager.getInstance(context)
            .enqueue(
                OneTimeWorkRequestBuilder<PushNotificationTopicSubscriptionWorker>().build()
            )
        // POST_NOTIFICATIONS is a runtime permission only from API 33; below that nothing is
        // checked or requested here.
        if (Build.VERSION.SDK_INT >= 33) {
            val checkSelfPermission = ContextCompat.checkSelfPermission(
                applicationContext,
                "android.permission.POST_NOTIFICATIONS"
            )
            // 0 is PackageManager.PERMISSION_GRANTED.
            val enabled = checkSelfPermission == 0
            val permissionViewModel = mainViewModel
            val userPreferences = permissionViewModel.userPreferences
            // An already granted permission is recorded as asked, so this prompt stays suppressed
            // later even if the user revokes it in settings.
            if (enabled) {
                PreferenceStore.putBoolean(
                    userPreferences.preferences,
                    "isAskNotificationPermission",
                    true,
                )
            }
            if (!enabled && userPreferences.preferences.getBoolean("isAskNotificationPermission", false).not()) {
                val permissionConfig = permissionViewModel.vennConfig
                // The system prompt appears here only when neither onboarding navigation nor
                // screen configurations own the push permission step; a null onBoardNavigation
                // counts as not containing NOTIFICATIONS.
                if (permissionConfig.getInfoConfig().onBoardNavigation?.contains(OnBoardNavigation.NOTIFICATIONS) != true &&
                    !permissionConfig.getInfoConfig().screenConfigurations.containsKey(ScreenConfigurations.PushPermissions)
                ) {
                    val permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
                    // Answered in onRequestPermissionsResult under the same request code
                    ActivityCompat.requestPermissions(this, permissions, 1339)
                }
            }
        }
        val tokenViewModel = mainViewModel
        val customer = tokenViewModel.userPreferences.getCustomer()
        // A push token is requested only for a stored customer with an email; it arrives
        // asynchronously and is passed to updatePushToken.
        if (customer?.email != null) {
            try {
                val firebaseMessaging = Firebase.messaging.token
                firebaseMessaging.addOnSuccessListener { token ->
                    tokenViewModel.updatePushToken(token)
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        // Detaches the keyboard layout listener before the base teardown so the view tree stops
        // calling back into this activity.
        keyboardVisibilityListener.rootView.viewTreeObserver.removeOnGlobalLayoutListener(
            keyboardVisibilityListener.layoutListener
        )
        destroyBaseActivity()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        if (requestCode == 1339) {
            // i runs one ahead of the loop position, so grantResults[i - 1] pairs with name. For
            // example, permissions [POST_NOTIFICATIONS] with grantResults [0] makes i 1 and reads
            // grantResults[0], which is 0 (granted), so notifications are enabled and state is
            // refreshed.
            var i = 0
            for (name in permissions) {
                i++
                if ("android.permission.POST_NOTIFICATIONS" == name && grantResults[i - 1] == 0) {
                    mainViewModel.userPreferences.setNotifications(true)
                    mainViewModel.viewModelScope.launch(Dispatchers.IO) { mainViewModel.refreshState() }
                    continue
                }
                // -1 is PERMISSION_DENIED; any other permission names in the array are ignored.
                if ("android.permission.POST_NOTIFICATIONS" == name && grantResults[i - 1] == -1) {
                    mainViewModel.userPreferences.setNotifications(false)
                    continue
                }
            }
            // Marked as asked whatever the answer, including the empty arrays of an interrupted
            // request, so onCreate does not prompt again.
            PreferenceStore.putBoolean(
                mainViewModel.userPreferences.preferences,
                "isAskNotificationPermission",
                true,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A manager is created on each resume; the immediate update flow starts only when an
        // update is available and the immediate type is allowed.
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                )
            }
        }
        val viewModel = mainViewModel
        // skipResumeRefresh suppresses a single refresh and is reset right after, so the following
        // resume refreshes again.
        if (!viewModel.skipResumeRefresh) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.refreshState()
            }
        }
        viewModel.skipResumeRefresh = false
    }

    override fun getScreenName(): String = ""

    override fun generatedComponent(): Any = getComponentManager().generatedComponent()

    fun initBaseActivity(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an application that implements GeneratedComponentManager, the holder is not
        // fetched and extrasHolder stays null.
        if ((this.application is GeneratedComponentManager<*>).not()) {
            return
        }
        val holder = getComponentManager().savedStateHandleHolder
        this.extrasHolder = holder
        // Creation extras are set only while the holder reports isInvalid, so valid extras are not
        // overwritten.
        if (holder.isInvalid) {
            holder.setExtras(this.defaultViewModelCreationExtras)
        }
    }

    fun destroyBaseActivity() {
        // The framework's onDestroy runs here; onDestroy reaches it only by calling this method,
        // and clearing the holder comes after.
        super.onDestroy()
        extrasHolder?.clear()
    }

    fun updateSystemBarAppearance(edgeToEdge: Boolean, showStatusBar: Boolean) {
        // Repeated calls with unchanged values return without touching the window.
        if (this.lastEdgeToEdge == edgeToEdge && this.lastShowStatusBar == showStatusBar) {
            return
        }
        try {
            val root = this.binding.root
            // While detached nothing is applied and the cached values stay unchanged, so a later
            // call with the same arguments tries again.
            if (root.isAttachedToWindow) {
                val window = window
                val root2 = this.binding.root
                val insetsController = WindowCompat.getInsetsController(
                    window,
                    root2,
                )
                if (showStatusBar) {
                    insetsController.show(WindowInsetsCompat.Type.statusBars())
                } else {
                    insetsController.hide(WindowInsetsCompat.Type.statusBars())
                }
                // The insets listener is replaced only when edge-to-edge changes, and it keeps the
                // arguments captured when it was installed. With edgeToEdge false, showStatusBar
                // true, a 63px top inset and a 48px bottom inset, the padding becomes (0, 63, 0,
                // 48); edge-to-edge or a hidden bar makes the top 0.
                if (this.lastEdgeToEdge != edgeToEdge) {
                    val view = this.binding.root
                    ViewCompat.setOnApplyWindowInsetsListener(view) { insetsView, insets ->
                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        insetsView.setPadding(
                            0,
                            if (edgeToEdge || !showStatusBar) 0 else systemBars.top,
                            0,
                            systemBars.bottom,
                        )
                        insets
                    }
                    val view2 = this.binding.root
                    // Requests a new insets dispatch so the new listener runs now rather than at
                    // the next inset change.
                    ViewCompat.requestApplyInsets(view2)
                }
                this.lastEdgeToEdge = edgeToEdge
                this.lastShowStatusBar = showStatusBar
            }
        } catch (e: Exception) {
        }
    }

    fun applyUsercentricsConsents(consents: List<UsercentricsServiceConsent>?) {
        // Config maps Usercentrics template IDs to UsercentricsTemplate values; it is read before
        // the null check on consents.
        val usercentricsTemplateIds = mainViewModel.vennConfig.getInfoConfig()
            .cdmConfig
            ?.usercentricsConfig
            ?.templateIds
        // Null consents change nothing; a consent is also skipped when the map is missing or has
        // no entry for its template ID.
        if (consents == null) {
            return
        }
        for (consent in consents) {
            val type = usercentricsTemplateIds?.get(consent.templateId)
            if (type == null) {
                continue
            }
            // Only the Firebase template toggles analytics collection
            if (type == UsercentricsTemplate.Firebase) {
                FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(consent.status)
            }
        }
    }

    /**
     * Runs function unless failIfLoggedOut is true and no customer is stored; in that case the app
     * login screen opens with a back button and function is not run. Null or false never blocks
     * the action.
     */
    fun runIfLoggedIn(failIfLoggedOut: Boolean?, function: Function0<*>) {
        if (failIfLoggedOut == true && mainViewModel.userPreferences.getCustomer() == null) {
            navigator.showLoginScreen(
                toolbarStyle = ToolbarStyle.BackButton,
                loginScreenType = LoginScreenType.AppLogin,
            )
        } else {
            function.invoke()
        }
    }

    /**
     * The outer check skips locking once the manager exists; the inner check under the lock stops
     * two threads from each building a manager.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Wraps the default factory with Hilt's activity factory so that viewModels() can create
     * Hilt-injected view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
        }

    /**
     * dy is a scroll delta. For example, dy = 12f animates translationY to the pixel size of the
     * dimension resource and moves the bar down, while dy = -3f animates it back to 0.
     */
    fun updateTabBarVisibility(dy: Float) {
        // The cast assumes footerView is a VennBottomNavigationView and throws if it is not.
        val bottomNavigationView = this.binding.footerView as VennBottomNavigationView
        val hideTabBarOnDownwardsScroll =
            bottomNavigationView.vennConfig
                .getInfoConfig()
                .hideTabBarOnDownwardsScroll
        // Nothing moves unless the config enables hiding the tab bar on downward scroll.
        if (hideTabBarOnDownwardsScroll.not()) {
            return
        }
        if (dy >= 0.0f) {
            val tabBarHeight = bottomNavigationView.resources.getDimensionPixelSize(
                2131165361,
            )
            bottomNavigationView.animate().translationY(tabBarHeight.toFloat())
        } else {
            if (dy <= 0.0f) {
                bottomNavigationView.animate().translationY(0f)
            }
        }
    }
}
