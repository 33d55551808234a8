/*
 * Starts the Android application. It builds the Hilt application component and wires a two-entry
 * worker factory for WorkManager. It then sets up each analytics, push, chat, consent and
 * marketing integration whose key string resource is non-empty. onCreate records the app-start
 * time with AppStartMetrics and then calls initializeWorkManager, which injects the shared
 * preferences and constants and runs super.onCreate; the steps after it depend on those injected
 * fields. Integrations run one after another on the main thread, and several publish their keys
 * into properties of holder objects. Some steps run on every start with no key check: the Coil
 * loader, the Firebase topic subscription, the notification channel and AttentiveTracking.
 */
package com.dorravex.android.application

import network.ApiClient as RequestBuilder
import util.DeviceUtils
import core.analytics.DispatchRunnable
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.Configuration
import androidx.work.ListenableWorker
import javax.inject.Provider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder
import data.RemoteDataSource as ApiClient
import config.ApiClient as ApiConfig
import config.Repository
import com.moengage.core.SdkBuilder
import core.InitTask
import app.sdk.core.SdkHelper
import coil.Coil
import com.moengage.core.HostTypeParser
import io.sentry.android.core.performance.AppStartMetrics
import loglevel.LogLevel
import logging.Logger
import app.tordanix.events.TordanixEventTracker
import tasks.BackgroundJob
import kotlinx.coroutines.runBlocking
import config.region.InitConfigLogMessage
import config.region.InitProgressLogMessage
import analytics.LifecycleCallbacks
import core.lifecycle.LifecycleTracker
import productcell.ProductCellImageRenderer
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import app.logging.SdkLogger
import sdk.model.InstanceInfo
import sdk.model.SdkInstance
import constants.AppConstants
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.store.locations.DispatchingLambda
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.appsflyer.AppsFlyerLib
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.DorsalinConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.renberix.analytics.Renberix
import com.moengage.core.MoEngage
import com.pelteno.insider.B_2
import com.pelteno.insider.i_2
import com.usercentrics.sdk.UsercentricsOptions
import com.dorravex.android.R
import com.dorravex.android.ui.SplashActivity
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableMap
import handlers.EventHandlerState
import app.ui.compose.ChatWindowHolder
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.survey.ui.components.e_2
import app.integration.MultiTypeHandler
import config.SdkConfig
import kotlin.coroutines.EmptyCoroutineContext
import app.consent5.CallbackRegistry
import preferences.VennSharedPreferences
import com.facebook.internal.Validate
import java.util.UUID
import app.tordanix.events.LocalDataStore
import executor.SdkExecutor
import timber.log.Timber
import app.lifecycle.AppLifecycleObserver
import chat.widget2.ChatConfiguration
import regions.DataCenter
import app.di.AppComponent
import app.di.LoaderFactory
import analytics.UsercentricsSettings
import analytics.AdjustEvents
import analytics.AttentiveTracking
import analytics.FacebookEvents
import analytics.FirebaseEvents
import analytics.InsiderProducts
import analytics.PushNotificationBuilder
import analytics.AnalyticsTracker2
import analytics.ProductAnalytics
import analytics.PushBridge
import com.moengage.core.NotificationConfig
import logconfig.SdkLogConfig
import app.analytics2.AnalyticsParams
import app.analytics2.FeatureFlags
import core.SdkInstanceManager

open class MainApplication : Application(), GeneratedComponentManagerHolder, Configuration.Provider {

    /**
     * Builds AppComponent from an ApplicationContextModule around this application. Hilt's
     * component manager creates it on the first generatedComponent() call and returns the same
     * instance after that, so initializeWorkManager and any injection share one graph.
     */
    private val appComponentLazy = ApplicationComponentManager(ComponentSupplier { AppComponent(ApplicationContextModule(this)) })

    /**
     * Set from the component in initializeWorkManager. onCreate reads its fcmToken right after
     * that call, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var vennSharedPreferences: VennSharedPreferences

    /**
     * Null until initializeWorkManager builds it from the two worker providers; the getter's !!
     * throws if WorkManager asks for the configuration before that.
     */
    private var workerFactory: HiltWorkerFactory? = null

    /** WorkManager builds the app's workers through the Hilt worker factory set up in onCreate. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory!!).build()

    /**
     * Hilt finds the component through this holder interface; it returns the same manager that
     * generatedComponent() delegates to.
     */
    override fun componentManager(): ApplicationComponentManager = appComponentLazy

    override fun generatedComponent(): Any {
        return appComponentLazy.generatedComponent()
    }

    /**
     * Injected alongside the preferences; onCreate uses it only for the notification channel id,
     * near the end.
     */
    private lateinit var appConstants: AppConstants

    /**
     * Guards the one-time injection and factory build, so a second call to initializeWorkManager
     * keeps the first factory and skips the component lookups.
     */
    private var initialized = false

    /**
     * Fills the lateinit fields from the component, builds the worker factory and then calls
     * super.onCreate, so it must run at the start of onCreate before anything reads
     * vennSharedPreferences or appConstants. Its start-time block repeats onCreate's; once
     * onCreate has stamped the span, hasNotStarted() is false here and the first timestamp stays.
     */
    private fun initializeWorkManager() {
        // Application start timing
        val uptimeMillis = SystemClock.uptimeMillis()
        val startMetrics = AppStartMetrics.getInstance()
        val onCreateSpan = startMetrics.applicationOnCreateTimeSpan
        if (onCreateSpan.hasNotStarted()) {
            onCreateSpan.setStartedAt(uptimeMillis)
            startMetrics.registerLifecycleCallbacks(this)
        }
        if (!initialized) {
            initialized = true
            // Worker class names alternating with their providers
            val workerEntries = arrayOfNulls<Any>(4)
            workerEntries[0] = "com.dorravex.android.notifications.PushNotificationTopicSubscriptionWorker"
            val appComponent = appComponentLazy.generatedComponent() as AppComponent
            this.vennSharedPreferences = appComponent.sharedPreferencesProvider.get()
            this.appConstants = appComponent.createContextHelper()
            val lazyRouter = appComponent.binding3Provider
            workerEntries[1] = lazyRouter
            workerEntries[2] = "com.dorravex.android.ui.ReferralCodeCleanerWorker"
            val mapLazy = appComponent.binding56Provider
            workerEntries[3] = mapLazy
            // Throws NullPointerException, with the worker's class name as the message, if the
            // component returned no provider, before the map is built.
            Preconditions.checkNotNull(lazyRouter, "com.dorravex.android.notifications.PushNotificationTopicSubscriptionWorker")
            Preconditions.checkNotNull(mapLazy, "com.dorravex.android.ui.ReferralCodeCleanerWorker")
            // Keys are fully qualified worker class names, which HiltWorkerFactory matches against
            // the requested worker class name; ImmutableMap.of rejects a duplicate key with
            // IllegalArgumentException.
            val providerList = ImmutableMap.of(workerEntries[0] as String, workerEntries[1]!!, workerEntries[2] as String, workerEntries[3]!!)
            @Suppress("UNCHECKED_CAST")
            this.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(providerList as Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>)
        }
        // The framework's onCreate runs here, after injection, rather than in onCreate itself.
        super.onCreate()
        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Runs each setup step in a fixed order on the main thread. The injected fields must exist
     * before the FCM token check and the channel creation, which is why initializeWorkManager
     * comes first.
     */
    override fun onCreate() {
        // Application start timing
        val uptimeMillis = SystemClock.uptimeMillis()
        val startMetrics = AppStartMetrics.getInstance()
        val onCreateSpan = startMetrics.applicationOnCreateTimeSpan
        // Only the first stamp counts: hasNotStarted() is true once per process, and the lifecycle
        // callbacks are registered just that time.
        if (onCreateSpan.hasNotStarted()) {
            onCreateSpan.setStartedAt(uptimeMillis)
            startMetrics.registerLifecycleCallbacks(this)
        }
        initializeWorkManager()

        val loaderFactory = LoaderFactory(this)
        // Installs the loader built by LoaderFactory as Coil's app-wide image loader, before any
        // activity can load images.
        Coil.setImageLoader(loaderFactory)

        val handlerSource = e_2(27)
        io.channel.com.bumptech.glide.e_2.c = MultiTypeHandler(handlerSource, 14)

        // Keeps the analytics instance on FirebaseEvents, so it is stored once here at start-up.
        FirebaseEvents.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // SDK subscribed to all topic
        FirebaseMessaging.getInstance().subscribeToTopic("all")

        // Only asks for a token when none is stored; a failed request or an empty or null result
        // leaves the stored value empty, so the request repeats on the next start.
        if (vennSharedPreferences.fcmToken.isEmpty()) {
            // The listener fires when the task completes, so onCreate continues without waiting
            // for the token.
            FirebaseMessaging.getInstance().token.addOnCompleteListener {
                if (!it.isSuccessful || it.result.isNullOrEmpty()) {
                    return@addOnCompleteListener
                }
                vennSharedPreferences.fcmToken = it.result
            }
        }

        val channelIOKey = resources.getString(R.string.channelIO)
        // An empty string resource turns the whole ChannelIO setup off; when it is on, initialize,
        // boot and showChannelButton run in that order.
        if (channelIOKey.isNotEmpty()) {
            Log.d("INTEGRATIONS", "ChannelIO Initialized")
            ChannelIO.initialize(this)
            val bootConfig = BootConfig.create(channelIOKey)
            ChannelIO.boot(bootConfig)
            ChannelIO.showChannelButton()
        }

        // Set even when the key is empty, so PushBridge.companyId always holds the raw resource
        // value.
        PushBridge.companyId = resources.getString(R.string.moengageKey)
        val moengageAppId = resources.getString(R.string.moengageKey)
        val dataCenter = resources.getString(R.string.moengageDataCenter)
        // A key of only spaces passes this isNotEmpty check but then hits the isBlank check inside
        // the lock and throws IllegalStateException, ending onCreate.
        if (resources.getString(R.string.moengageKey).isNotEmpty()) {
            Timber.tag("INTEGRATIONS").d("VennMoengage Initialized")
            // getIdentifier returns 0 when no drawable named ic_notification exists; the result
            // goes into NotificationConfig for both icons.
            val notificationIcon = resources.getIdentifier("ic_notification", "drawable", packageName)
            // Unknown or empty names fall back to DATA_CENTER_3; for example, "dataCenter7" maps
            // there, the same as "dataCenter3".
            val moengageDataCenter = when (dataCenter) {
                "dataCenter1" -> DataCenter.DATA_CENTER_1
                "dataCenter2" -> DataCenter.DATA_CENTER_2
                "dataCenter3" -> DataCenter.DATA_CENTER_3
                "dataCenter4" -> DataCenter.DATA_CENTER_4
                "dataCenter5" -> DataCenter.DATA_CENTER_5
                "dataCenter6" -> DataCenter.DATA_CENTER_6
                else -> DataCenter.DATA_CENTER_3
            }
            val builder = SdkBuilder(this, moengageAppId, moengageDataCenter)
            builder.config.notificationSettings.notificationConfig = NotificationConfig(notificationIcon, notificationIcon)
            builder.config.logConfig = SdkLogConfig(5, true)
            MoEngage()
            val initHandler = MoEngage.initialiser
            // Holding the initialiser's lock keeps this instance setup from interleaving with any
            // other code that synchronizes on the same lock.
            synchronized(initHandler.lock) {
                val appContext = applicationContext
                ProductCellImageRenderer.debugEnabled = DeviceUtils.isDebuggable(appContext)
                if (moengageAppId.isBlank()) {
                    throw IllegalStateException("App-Id is empty, SDK cannot be initialised.")
                }
                // Whether the instance runs as a test environment
                val isTestEnvironment = when (builder.config.environmentConfig.environment.ordinal) {
                    0 -> false
                    1 -> true
                    // For the third environment value, the choice follows the debuggable flag read
                    // just above, so a debuggable build counts as a test environment.
                    2 -> ProductCellImageRenderer.debugEnabled
                    else -> throw NoWhenBranchMatchedException()
                }
                if (moengageAppId.isBlank()) {
                    throw IllegalStateException("App-id cannot be blank.")
                }
                // A test instance sends a suffixed id, e.g. app id "abc" becomes "abc_DEBUG",
                // while InstanceInfo below keeps the unsuffixed "abc".
                builder.config.appId = if (isTestEnvironment) moengageAppId + "_DEBUG" else moengageAppId
                val sdkInstance = SdkInstance(
                    InstanceInfo(moengageAppId, isTestEnvironment),
                    builder.config,
                    SdkConfig(),
                )
                // When register returns false, only a log line is printed, and none of the
                // initialisation tasks or lifecycle tracking below are started.
                if (!SdkInstanceManager.register(sdkInstance)) {
                    app.logging.SdkLogger.print(message = InitConfigLogMessage(initHandler, sdkInstance, 0))
                } else {
                    // Both tasks are handed to the instance's task handler rather than run inline;
                    // the job is submitted first and the DispatchRunnable executed second.
                    sdkInstance.taskHandler.submit(
                        BackgroundJob("INITIALISATION", true, InitTask(sdkInstance, appContext, initHandler, 7)),
                    )
                    sdkInstance.taskHandler.execute(DispatchRunnable(22, builder, sdkInstance))
                    LifecycleTracker.install(this)
                    // A Throwable from the progress logging is caught and logged again at another
                    // level, so it can't escape the lock or stop onCreate.
                    try {
                        sdkInstance.logger.log(3, message = InitProgressLogMessage(initHandler, 1))
                        sdkInstance.logger.log(3, message = InitConfigLogMessage(initHandler, sdkInstance, 1))
                        sdkInstance.logger.log(3, message = InitProgressLogMessage(initHandler, 2))
                    } catch (e: Throwable) {
                        sdkInstance.logger.log(1, e, message = InitProgressLogMessage(initHandler, 3))
                    }
                }
            }
            // Double-checked creation: the unlocked null test skips the lock once an instance
            // exists, and the locked read keeps a second thread from replacing one created
            // meanwhile.
            if (SdkHelper.instance == null) {
                synchronized(SdkHelper::class.java) {
                    val current = SdkHelper.instance
                    SdkHelper.instance = current ?: SdkHelper(0)
                }
            }
            val context = applicationContext
            // Same double-checked pattern through an elvis expression; the instance found or
            // created is initialized with the application context each time this branch runs.
            val hostTypeParser = HostTypeParser.instance ?: synchronized(HostTypeParser::class.java) {
                val created = HostTypeParser.instance ?: HostTypeParser(0)
                HostTypeParser.instance = created
                created
            }
            hostTypeParser.initialize(context)
        }

        val adjustEventKey = resources.getString(R.string.adjustKey)
        AdjustEvents.adjustKey = adjustEventKey
        // Reads back the value just stored, so an empty adjustKey resource skips both the SDK
        // start in the production environment and the extra activity lifecycle callbacks.
        if (AdjustEvents.adjustKey.isNotEmpty()) {
            Timber.tag("INTEGRATIONS").d("VennAdjust Initialized")
            Adjust.initSdk(
                AdjustConfig(
                    this,
                    AdjustEvents.adjustKey,
                    AdjustConfig.ENVIRONMENT_PRODUCTION,
                ),
            )
            registerActivityLifecycleCallbacks(LifecycleCallbacks(1))
        }

        val renberixKey = resources.getString(R.string.renberixKey)
        // Both checks test the same key, so the condition is just a non-empty renberixKey.
        if (renberixKey.isNotEmpty() && renberixKey.isNotEmpty()) {
            // Stored only when non-empty, whereas several keys in this method are stored before
            // their emptiness check.
            PushNotificationBuilder.companyId = renberixKey
            Renberix.initialize(resources.getString(R.string.renberixKey), this)
        }

        val appsFlyer = resources.getString(R.string.appsFlyerId)
        ProductAnalytics.storedValue = appsFlyer
        if (ProductAnalytics.storedValue.isNotEmpty()) {
            Timber.tag("INTEGRATIONS").d("AppsFlyer Initialized")
            // Starts AppsFlyer with no conversion listener; TCF data collection is switched on
            // right after init.
            AppsFlyerLib.getInstance().init(ProductAnalytics.storedValue, null, this)
            AppsFlyerLib.getInstance().enableTCFDataCollection(true)
            // Disable following line if releasing the app
            AppsFlyerLib.getInstance().setDebugLog(true)
        }

        val facebookAppId = resources.getString(R.string.facebookAppId)
        FacebookEvents.appId = facebookAppId
        val facebookClientToken = resources.getString(R.string.facebookClientToken)
        FacebookEvents.clientToken = facebookClientToken
        // Either value being non-empty is enough to enter; the app id then goes through
        // Validate.notNullOrEmpty before it is handed to the SDK.
        if (FacebookEvents.appId.isNotEmpty() || FacebookEvents.clientToken.isNotEmpty()) {
            FacebookSdk.fullyInitialize()
            val applicationId = FacebookEvents.appId
            Validate.notNullOrEmpty(applicationId, "applicationId")
            FacebookSdk.setApplicationId(applicationId)
            FacebookSdk.setClientToken(FacebookEvents.clientToken)
            // The logger is created after the id and token are set, and it is kept on
            // FacebookEvents.
            FacebookEvents.logger = AppEventsLogger.newLogger(this)
            Timber.tag("INTEGRATIONS").d("Facebook Initialized")
        }

        val tordanixKey = resources.getString(R.string.tordanixKey)
        AnalyticsTracker2.companyId = tordanixKey
        // An empty key leaves AnalyticsTracker2.companyId empty and skips the tracker setup, which
        // builds config, data store, executor, repository and event handler in dependency order.
        if (tordanixKey.isNotEmpty()) {
            val apiToken = resources.getString(R.string.tordanixKey)
            val tracker = TordanixEventTracker.createInstance()
            if (TordanixEventTracker.createInstance().isInitialized) {
                TordanixEventTracker.clearInstance()
            }
            tracker.tordanixConfig = ApiConfig(apiToken, this)
            // The data store is created once per process and reused by later setups.
            if (LocalDataStore.instance == null) {
                LocalDataStore.instance = LocalDataStore(this)
            }
            tracker.localDataStore = LocalDataStore.instance!!
            tracker.executor = SdkExecutor()
            // The API client, repository and event handler depend on the config and store assigned
            // just above, so these lines can't move earlier.
            val apiClient = ApiClient(RequestBuilder(tracker.tordanixConfig))
            val repository = Repository(apiClient, tracker.localDataStore, tracker.executor)
            tracker.repository = repository
            tracker.eventHandler = EventHandlerState(this, repository)
            tracker.fallback = TordanixEventTracker.createInstance()
            // Store a new installation id when none is saved yet
            if (runBlocking(EmptyCoroutineContext) { tracker.repository.getInstallationId() } == null) {
                val installationId = UUID.randomUUID().toString()
                runBlocking { tracker.repository.saveInstallationId(installationId) }
            }
            tracker.isInitialized = true
            // An existing observer only gets the new repository. A new one is added both as a
            // process lifecycle observer and as activity lifecycle callbacks, so registration
            // happens once.
            val lifecycleObserver = tracker.lifecycleObserver
            if (lifecycleObserver != null) {
                lifecycleObserver.repository = tracker.repository
            } else {
                val observer = AppLifecycleObserver(tracker.repository, this)
                tracker.lifecycleObserver = observer
                ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
                registerActivityLifecycleCallbacks(tracker.lifecycleObserver)
            }
            val pushToken = tracker.repository.getPushToken()
            // Only with no stored push token is the FCM token fetched and passed to
            // onPushTokenRefreshed; a failed task is dropped.
            if (pushToken.isNullOrEmpty()) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { if (it.isSuccessful) tracker.onPushTokenRefreshed(it.result) }
            }
            // Saves the key on every start, blocking until the write finishes.
            runBlocking { tracker.repository.saveApiToken(apiToken) }
            Logger.logLevel = 2
            TordanixEventTracker.createInstance()
            Timber.tag("INTEGRATIONS").d("Tordanix Initialized")
        }

        Timber.i("Setting up notification channel")
        val name = getString(R.string.channel_name)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Created on every start with the id from appConstants; creating a channel whose id
        // already exists updates it rather than adding a second one.
        val channel = NotificationChannel(appConstants.getNotificationChannelId(), name, importance)
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        val liveChatKeyID = getString(R.string.livechatKey)
        // Uses isNotBlank, so a key of only spaces skips LiveChat, whereas the isNotEmpty checks
        // elsewhere in this method let such a key through.
        if (liveChatKeyID.isNotBlank()) {
            Timber.tag("INTEGRATIONS").d("LiveChat Initialized")
            val connectionParameters = hashMapOf<String, Any>()
            // Only stores the configuration with an empty parameter map; nothing connects here.
            ChatWindowHolder.chatWindowConfig = ChatConfiguration(getString(R.string.livechatKey), connectionParameters)
        }

        val intercomKey = getString(R.string.intercomKey)
        // Both the key and the app id must be non-empty, and FeatureFlags.enabled is set only
        // after Intercom.initialize returns.
        if (intercomKey.isNotEmpty()) {
            val intercomAppID = getString(R.string.intercomAppID)
            if (intercomAppID.isNotEmpty()) {
                Intercom.initialize(this, getString(R.string.intercomAppID), getString(R.string.intercomKey))
                FeatureFlags.enabled = true
                Timber.tag("INTEGRATIONS").d("Intercom Initialized")
            }
        }

        val dorsalinUrl = getString(R.string.dorsalinUrl)
        AnalyticsParams.dorsalinUrl = dorsalinUrl
        val dorsalinServer = getString(R.string.dorsalinServer)
        val dorsalinProject = getString(R.string.dorsalinProject)
        val dorsalinToken = getString(R.string.dorsalinToken)
        // URL, server and token are required. An empty project value still builds the
        // configuration but turns off automatic push. For server "abc", the authorization value is
        // "Token abc".
        val dorsalinConfiguration = if (AnalyticsParams.dorsalinUrl.isNotEmpty() && dorsalinServer.isNotEmpty() && dorsalinToken.isNotEmpty()) {
            DorsalinConfiguration(
                projectToken = dorsalinToken,
                authorization = "Token " + dorsalinServer,
                baseURL = AnalyticsParams.dorsalinUrl,
                automaticPushNotification = dorsalinProject.isNotEmpty(),
            )
        } else {
            null
        }
        if (dorsalinConfiguration != null) {
            Dorsalin.init(this, dorsalinConfiguration)
        }

        // Runs on every start, with no key check in this method.
        AttentiveTracking.initAttentive(this)

        UsercentricsSettings.settingsId = resources.getString(R.string.settingsId)
        if (UsercentricsSettings.settingsId.isNotEmpty()) {
            // Built from the settings id with fixed values, so only the id varies with the build's
            // resources.
            val options = UsercentricsOptions(
                UsercentricsSettings.settingsId,
                "",
                "latest",
                10000L,
                LogLevel.NONE,
                "",
                false,
                null,
                10000L,
            )
            val appContext = applicationContext
            // Defer the setup while another one is still running
            if (!CallbackRegistry.isInitializing) {
                CallbackRegistry.initialize(options, appContext)
            } else {
                // pendingSetup holds one setup, so this assignment replaces any stored earlier.
                CallbackRegistry.pendingSetup = DispatchingLambda(25, options, appContext)
            }
        }

        val insiderKey = getString(R.string.insiderKey)
        InsiderProducts.insiderKey = insiderKey
        if (InsiderProducts.insiderKey.isNotEmpty()) {
            val insider = i_2.c
            // An Exception from the call is caught and passed on instead of ending onCreate; B_2.b
            // is still assigned afterwards.
            try {
                insider.d(this, InsiderProducts.insiderKey)
            } catch (e: Exception) {
                insider.a.l(e)
            }
            B_2.b = SplashActivity::class.java
        }

        // Marks the end of application creation for the start-time metrics, after every
        // integration above has run.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
