package app.dispatch2

// Copies of library and SDK code that the minifier merged into DispatchTask's run(): WorkManager's
// cancel-by-name with Sentry's Room span (0), MoEngage's sync, push, intent, storage and init
// tasks, activity tracking and remote log source (1-7, 9, 13), surface sync (8), ExoPlayer's
// analytics queue and format relay (11, 12), Fragment's transition internals (14-16), AppsFlyer
// (17-19), Firebase messaging's intent service (20), the in-app billing history logger (21-23),
// Intercom's overlay (26), Sentry's replay capture, safe executor and trace cache (27, 28,
// default). Nothing in the project constructs DispatchTask with these types (13 is built only by
// MoEngage's own remote log manager, app/logging/RemoteLogManager.kt, which is not in the build);
// they reach the SDKs' and libraries' internals, so this file stays out of the build. The members
// and branches are kept as they stood in DispatchTask.

import activitylog.ActivityLogMessage
import activitytracking.ActivityObserver
import analytics.AnalyticsCollector
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Rect
import android.os.Bundle
import android.util.Base64
import android.util.Pair
import android.view.AttachedSurfaceControl
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.window.SurfaceSyncGroup
import androidx.fragment.app.B0_2
import androidx.fragment.app.F0_2
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import attachments.AttachmentLoader
import attachments.FilesCallback
import billing.BillingClientVersion
import billing.BillingClientWrapper
import billing.BillingTask
import billing.LegacyBillingBridge
import billing.ParamsBillingBridge
import billing.ProductType
import billing.PurchaseHistoryResponseHandler
import billing.PurchaseLogger
import billing.ReflectionUtil
import callbacks.NoOpTask
import checks.Checks
import collect.FrozenList
import collect.FrozenListBuilder
import com.appsflyer.internal.AFa1tSDK
import com.appsflyer.internal.AFd1uSDK
import com.appsflyer.internal.AFi1aSDK
import com.appsflyer.internal.AFj1sSDK
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.push.base.PushBaseHandler
import com.moengage.core.internal.push.pushamp.PushAmpHandler
import core.InstanceProvider
import coreglobals.CoreState
import coreglobals.MainThread
import crashguard.CrashShieldHandler
import data.CallbackDispatch
import datasync.EncryptionStateMessage
import datasync.EnvironmentCheckMessage
import datasync.SyncScheduler
import datasync.TriggerPoint
import debugger.DebugRemoteSource
import debug.config.DebuggerLogConfig
import encryption.EncryptionVersion
import encryption.StorageEncryptionState
import environment.SdkEnvironment
import envlog.EnvironmentLogMessage
import envswitch.EnvironmentSwitchHandler
import frames.SurfaceUpdateTask
import helpers.CommonHelper
import helpers.ConfigLoader
import initialization.SdkInitializer
import io.intercom.android.sdk.overlay.OverlayPresenter
import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.o1_2
import io.sentry.t2_2
import io.sentry.v2_2
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.nio.charset.Charset
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.compose.state.StateSetterLambda
import logconfig.RemoteLogConfig
import app.logging.RemoteLogManager
import logging.RemoteLogMessages
import login.EmailLoginScreen
import login.LoginUiState
import login.RenderRulesCallback
import logs.DebugLog
import messages.SavedEnvironmentMessage
import net.CallbackCall
import net.HttpResponse
import net.PurchaseHistoryInvocationHandler
import net.ResponseCallback
import playback.PeriodQueueTracker
import player.QueueUpdater
import player.SourceEventRelay
import policy.SyncPolicies
import storage.PreferenceStore
import push.PushInstanceProvider
import push.PushLogMessage
import pushamp.PushAmpRegistry
import pushintent.IntentPayloadHandler
import app.di.ConfigManager
import remoteconfig.RemoteConfig
import repolog.RepositoryLogMessage
import roomsupport.QueryFactory
import screens.ActivityMeta
import sdk.model.SdkInstance
import sdkconfig.NetworkEncryptionConfig
import sdkconfig.SyncConfig
import sdkinit.InitLogMessage
import security.EncryptionSupport
import settings.ConfigSource
import source.LoadData
import source.MediaPeriodKey
import sourcelog.SourceLogMessage
import storage.StorageMigrationHandler
import storageutil.StorageLogMessage
import storageutil.StorageUtils
import surface.SurfaceSyncHelper
import surfacesync.SurfaceTransactions
import surfacesync.SyncGroups
import timber.log.Timber
import transactions.TransactionFactory
import upgrade.EncryptionUpgrader
import util.DeviceUtils
import util.WorkUtils
import workmanager.WorkManagerInstance

internal class DispatchTaskLibraryCopies(val taskType: Int, val arg1: Any?, val arg2: Any?, val arg3: Any?) {
    private fun trackActivityStart() {
        val observer = this.arg1 as ActivityObserver
        val activityMeta = this.arg3 as ActivityMeta
        val context = this.arg2 as Context
        val sdkInstance = observer.sdkInstance
        try {
            sdkInstance.logger.log(message = ActivityLogMessage(observer, 5))
            InstanceProvider.getActivityHandler(sdkInstance, context).onActivityStarted(activityMeta)
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, message = ActivityLogMessage(observer, 6))
        }
    }

    private fun updateMediaQueue() {
        val updater = this.arg1 as QueueUpdater
        val queue = (this.arg2 as FrozenListBuilder).build()
        val analytics = updater.analytics
        val player = analytics.player
        val tracker = analytics.queueTracker
        tracker.queue = FrozenList.copyOf(queue)
        // The playing and reading periods are updated only for a non-empty queue; an empty queue
        // keeps the previous ones.
        if (!queue.isEmpty()) {
            tracker.playingPeriod = queue.get(0) as MediaPeriodKey
            tracker.readingPeriod = this.arg3 as MediaPeriodKey
        }
        // The current player period is looked up only when none is set yet.
        if (tracker.currentPlayerPeriod == null) {
            tracker.currentPlayerPeriod = PeriodQueueTracker.findCurrentPlayerPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period)
        }
        tracker.updateTimelines(player.getCurrentTimeline())
    }

    private fun forwardDownstreamFormat() {
        val analytics = (this.arg1 as SourceEventRelay).owner.analyticsListener as AnalyticsCollector
        val pair = this.arg2 as Pair<*, *>
        analytics.onDownstreamFormatChanged(pair.first as Int?, pair.second as MediaPeriodKey, this.arg3 as LoadData)
    }

    private fun applyRemoteLogSource() {
        val sdkInstance = this.arg1 as SdkInstance
        val source = this.arg2 as DebugRemoteSource
        val context = this.arg3 as Context
        try {
            // All remote logger changes share RemoteLogManager.lock, so two tasks cannot enable
            // logging for the same instance twice.
            synchronized(RemoteLogManager.lock) {
                sdkInstance.logger.log(message = SourceLogMessage(source, 6))
                val ordinal = source.ordinal
                // Ordinal 0 enables remote logging from the debugger config only when it is
                // enabled and no logger exists yet for this instance; ordinal 1 defers to the
                // remote config; other sources only log.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        RemoteLogManager.enableForRemoteConfig(sdkInstance, context)
                    }
                } else {
                    sdkInstance.logger.log(message = RemoteLogMessages.initialising)
                    val debuggerConfig = sdkInstance.remoteConfig.debuggerConfig
                    if (debuggerConfig.isEnabled && RemoteLogManager.remoteLoggers.get(sdkInstance) == null) {
                        RemoteLogManager.enableRemoteLogging(sdkInstance, context)
                        // The stored debugger config uses -1 as its expiry.
                        InstanceProvider.getRepository(sdkInstance, context).storeDebuggerLogConfig(DebuggerLogConfig(debuggerConfig.level, -1L, true))
                    }
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e, message = RemoteLogMessages.failure)
        }
    }

    private fun notifyEnterTransition() {
        val effect = this.arg3 as androidx.fragment.app.n_2
        val inFragment = (this.arg1 as F0_2).c
        val outFragment = (this.arg2 as F0_2).c
        val isPop: Boolean = effect.o
        // On a pop, the callback is read from the outgoing fragment instead of the incoming one.
        if (isPop) {
            outFragment.getEnterTransitionCallback()
            return
        }
        inFragment.getEnterTransitionCallback()
    }

    private fun computeEpicenter() {
        val epicenter = this.arg3 as Rect
        B0_2.j(this.arg2 as View?, epicenter)
    }

    private fun runAppsFlyerIntentTask() {
        AFa1tSDK.b(this.arg1 as AFa1tSDK?, this.arg2 as Context?, this.arg3 as Intent?)
    }

    private fun reportAppsFlyerFailure() {
        AFd1uSDK.a(this.arg1 as AFd1uSDK?, this.arg3 as Throwable?, this.arg2 as String?)
    }

    private fun runAppsFlyerQueuedTask() {
        AFj1sSDK.d(this.arg1 as AFj1sSDK?, this.arg2 as AFi1aSDK?, this.arg3 as Runnable?)
    }

    private fun processMessagingIntent() {
        val completionSource = this.arg3 as TaskCompletionSource<*>?
        EnhancedIntentService.a(this.arg1 as EnhancedIntentService?, this.arg2 as Intent?, completionSource)
    }

    private fun querySubscriptionHistory() {
        val wrapperRef = this.arg1 as Ref.ObjectRef<*>
        val clientVersion = this.arg2 as BillingClientVersion
        val context = this.arg3 as Context
        // The call is skipped entirely while CrashShieldHandler marks PurchaseLogger as crashing, and any
        // throw is reported to it instead of propagating.
        if (!CrashShieldHandler.isObjectCrashing(PurchaseLogger::class.java)) {
            try {
                (wrapperRef.element as BillingClientWrapper).queryPurchaseHistory(ProductType.SUBS, BillingTask(clientVersion, context, 1))
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(PurchaseLogger::class.java, e)
            }
        }
    }

    private fun queryLegacyPurchaseHistory() {
        val bridge = this.arg1 as LegacyBillingBridge
        val productType = this.arg2 as ProductType
        val completionHandler = this.arg3 as Runnable
        if (!CrashShieldHandler.isObjectCrashing(LegacyBillingBridge::class.java)) {
            try {
                // The history listener is a dynamic proxy of the billing library's listener
                // interface, built with that interface's own class loader.
                val listener = Proxy.newProxyInstance(
                    bridge.historyListenerClass.getClassLoader(),
                    arrayOf<Class<*>>(bridge.historyListenerClass),
                    PurchaseHistoryInvocationHandler(bridge, productType, completionHandler)
                )
                val clientClass = bridge.billingClientClass
                val queryMethod: Method = bridge.queryPurchaseHistoryMethod
                val crashing = CrashShieldHandler.isObjectCrashing(bridge)
                var client: Any? = null
                // If the bridge is marked as crashing, or reading the client throws, the query is
                // invoked with a null client.
                if (!crashing) {
                    try {
                        client = bridge.billingClient
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(bridge, e)
                    }
                }
                ReflectionUtil.invokeMethod(queryMethod, clientClass, client, productType.type, listener)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(LegacyBillingBridge::class.java, e)
            }
        }
    }

    private fun queryPurchaseHistoryWithParams() {
        val bridge = this.arg1 as ParamsBillingBridge
        val productType = this.arg2 as ProductType
        val completionHandler = this.arg3 as Runnable
        if (!CrashShieldHandler.isObjectCrashing(ParamsBillingBridge::class.java)) {
            try {
                val listener = Proxy.newProxyInstance(
                    bridge.historyListenerClass.getClassLoader(),
                    arrayOf<Class<*>>(bridge.historyListenerClass),
                    PurchaseHistoryResponseHandler(bridge, arrayOf<Any?>(productType, completionHandler))
                )
                val clientClass = bridge.billingClientClass
                val queryMethod: Method = bridge.queryPurchaseHistoryMethod
                val crashing = CrashShieldHandler.isObjectCrashing(bridge)
                var params: Any? = null
                var client: Any?
                if (!crashing) {
                    try {
                        client = bridge.billingClient
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(bridge, e)
                        client = null
                    }
                } else {
                    client = null
                }
                val paramsBuilderClass = bridge.paramsBuilderClass
                // When building params fails or the bridge is crashing, params stay null and the
                // query is still invoked.
                if (!CrashShieldHandler.isObjectCrashing(bridge)) {
                    try {
                        val paramsClass = bridge.paramsClass
                        // Builds the query params reflectively: newBuilder(), set the product type, build().
                        val builder = ReflectionUtil.invokeMethod(bridge.newBuilderMethod, paramsClass, null)
                        val typedBuilder = ReflectionUtil.invokeMethod(bridge.setProductTypeMethod, paramsBuilderClass, builder, productType.type)
                        params = ReflectionUtil.invokeMethod(bridge.buildMethod, paramsBuilderClass, typedBuilder)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(bridge, e)
                    }
                }
                ReflectionUtil.invokeMethod(queryMethod, clientClass, client, params, listener)
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ParamsBillingBridge::class.java, e)
            }
        }
    }

    private fun attachOverlay() {
        OverlayPresenter.e(this.arg1 as OverlayPresenter?, this.arg2 as ViewGroup?, this.arg3 as Int?)
    }

    private fun captureReplayFrame() {
        val window = this.arg2 as Window
        val view = this.arg3 as View
        val recorder = this.arg1 as io.sentry.android.replay.s
        try {
            // This flag is cleared before the copy is requested; if the request throws, the second
            // flag is also cleared so recording is not left marked as active.
            recorder.l_2.set(false)
            PixelCopy.request(window, recorder.i, io.sentry.android.core.internal.util.f_2(1, recorder, view), recorder.c.a)
        } catch (e: Throwable) {
            recorder.b.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording", e)
            recorder.n.set(false)
        }
    }

    private fun runSafely() {
        val task = this.arg1 as Runnable
        val options = this.arg3 as SentryOptions
        val taskName = this.arg2 as String
        // A failing task is logged under its name and never rethrown, so it cannot stop the
        // executor thread.
        try {
            task.run()
        } catch (e: Throwable) {
            options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + taskName, e)
        }
    }

    fun run() {
        when (this.taskType) {
            0 -> {
                val workSpecDao = (this.arg1 as WorkDatabase).h()
                val span: ISpan? = Sentry.getSpan()
                var childSpan: ISpan? = null
                if (span != null) {
                    childSpan = span.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                }
                // Only work specs whose state is not 2, 3 or 5 and that are linked to the given
                // name are matched; the bound name comes from arg2 and the cancelling instance
                // from arg3.
                val query = QueryFactory.acquire(1, "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                query.bindString(1, this.arg2 as String)
                val database = workSpecDao.database
                // Room requires this check before a blocking query so it is never run inside a
                // suspending transaction on the wrong thread.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = WorkUtils.query(database, query)
                val sortedActiveWorkSpecIds: ArrayList<String> = try {
                    val ids = ArrayList<String>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0))
                    }
                    ids
                } finally {
                    cursor.close()
                    if (childSpan != null) {
                        childSpan.finish()
                    }
                    query.release()
                }
                // Cancellation happens only after the cursor is closed, so cancelling work never
                // runs while the query is still open.
                for (workSpecId: String in sortedActiveWorkSpecIds) {
                    WorkUtils.cancelWork(this.arg3 as WorkManagerInstance, workSpecId)
                }
            }

            1 -> {
                val target: SyncScheduler = this.arg1 as SyncScheduler
                val arg0: Context = this.arg2 as Context
                target.schedule(this.arg3 as TriggerPoint, arg0, SyncPolicies.standard)
            }

            2 -> {
                val arg02: SdkInstance = this.arg1 as SdkInstance
                val arg1: Context = this.arg2 as Context
                InstanceProvider.getSyncHandler(arg02).sync(arg1, this.arg3 as TriggerPoint)
            }

            3 -> {
                val arg03: SdkInstance = this.arg1 as SdkInstance
                val arg12: Context = this.arg2 as Context
                PushInstanceProvider.getMessageHandler(arg03).handle(arg12, this.arg3 as Bundle)
            }

            4 -> {
                val arg04: SdkInstance = this.arg1 as SdkInstance
                val arg13: Context = this.arg2 as Context
                val arg2: Intent = this.arg3 as Intent
                val payload = IntentPayloadHandler(arg04, 1)
                try {
                    // Push payloads are dropped, with only a log entry, when storage and API use
                    // are disabled for this instance.
                    val isStorageAndApiEnabled: Boolean = PushInstanceProvider.getRepository(arg04, arg13).localStore.isStorageAndApiEnabled()
                    if (!isStorageAndApiEnabled) {
                        arg04.logger.log(message = PushLogMessage(payload, 2))
                        return
                    }
                    val moeFeatureMeta: Bundle? = arg2.getExtras()
                    if (moeFeatureMeta != null) {
                        payload.process(arg13, moeFeatureMeta)
                        // These SDK extras are stripped after processing so the same intent is not
                        // handled as a fresh push again.
                        arg2.removeExtra("moe_template_meta")
                        arg2.removeExtra("shownOffline")
                        arg2.removeExtra("moe_push_source")
                        arg2.removeExtra("from_appOpen")
                        arg2.removeExtra("moe_cid_attr")
                    }
                } catch (e: Throwable) {
                    arg04.logger.log(1, e, message = PushLogMessage(payload, 3))
                }
            }

            5 -> {
                // A call cancelled after the response arrived is reported as a failure with an
                // "Canceled" IOException instead of delivering that response.
                val call: CallbackCall = (this.arg1 as CallbackDispatch).call as CallbackCall
                val canceled: Boolean = call.delegate.isCanceled()
                val param0: ResponseCallback = this.arg2 as ResponseCallback
                if (canceled) {
                    param0.onFailure(call, IOException("Canceled"))
                } else {
                    param0.onResponse(call, this.arg3 as HttpResponse)
                }
            }

            6 -> {
                val call2: CallbackCall = (this.arg1 as CallbackDispatch).call as CallbackCall
                val responseCallback: ResponseCallback = this.arg2 as ResponseCallback
                responseCallback.onFailure(call2, this.arg3 as Throwable)
            }

            7 -> {
                val arg05: SdkInstance = this.arg1 as SdkInstance
                val tag: SdkInitializer = this.arg3 as SdkInitializer
                val arg14 = arg05.instanceMeta
                val authState = arg05.initConfig
                arg05.logger.log(3, message = InitLogMessage(tag, 0))
                val context: Context = this.arg2 as Context
                val applicationContext: Context = context.getApplicationContext()
                val gVar = StorageMigrationHandler(applicationContext, arg05, 1)
                try {
                    arg05.logger.log(message = StorageLogMessage(gVar, 8))
                    val instanceId: String = arg14.instanceId
                    if (StorageUtils.commonStorageHelper == null) {
                        StorageUtils.commonStorageHelper = CommonHelper(25)
                    }
                    // The stored value is an ordinal into StorageEncryptionState, defaulting to 1
                    // when nothing was saved; a stored value outside the enum range throws and is
                    // caught below.
                    val storageEncryptionState: StorageEncryptionState = StorageEncryptionState.values()[StorageUtils.getPreferences(applicationContext).getInt("is_storage_encryption_enabled" + instanceId, 1)]
                    val protocolText: String? = StorageUtils.getPreferences(applicationContext).getString("core_moengage_pref_state" + instanceId, null)
                    // A saved protocol name that no longer matches an EncryptionVersion constant
                    // throws here and ends the storage step through the catch.
                    var protocol: EncryptionVersion? = if (protocolText != null) EncryptionVersion.valueOf(protocolText) else null
                    val storageSecurelyEnabled: Boolean = storageEncryptionState == StorageEncryptionState.ENCRYPTED
                    // With no saved protocol, encrypted storage is assumed to use ENCRYPTED_V1 and
                    // plain storage NON_ENCRYPTED.
                    if (protocol == null) {
                        protocol = if (storageSecurelyEnabled) EncryptionVersion.ENCRYPTED_V1 else EncryptionVersion.NON_ENCRYPTED
                    }
                    val configuredEncryption: Boolean = authState.storageSecurity.storageEncryption.isEnabled
                    arg05.logger.log(message = EncryptionStateMessage(gVar, storageEncryptionState, protocol, configuredEncryption))
                    // Only one migration runs: decrypt when encryption was turned off, encrypt
                    // when it was turned on, or upgrade an encrypted store whose protocol is older
                    // than ENCRYPTED_V2.
                    if (!configuredEncryption && storageEncryptionState == StorageEncryptionState.ENCRYPTED) {
                        arg05.logger.log(message = StorageLogMessage(gVar, 9))
                        gVar.migrateToUnencrypted(applicationContext, arg05, protocol)
                    } else if (configuredEncryption && storageEncryptionState == StorageEncryptionState.NON_ENCRYPTED) {
                        arg05.logger.log(message = StorageLogMessage(gVar, 10))
                        gVar.migrateToEncrypted(arg05, applicationContext)
                    } else if (configuredEncryption && storageEncryptionState == StorageEncryptionState.ENCRYPTED && protocol != EncryptionVersion.ENCRYPTED_V2) {
                        arg05.logger.log(message = StorageLogMessage(gVar, 11))
                        EncryptionUpgrader(applicationContext, arg05).upgrade(protocol)
                    }
                    // The saved state follows the current config, and the saved protocol is
                    // ENCRYPTED_V2 only when secure storage is available, so the next start
                    // compares against these values.
                    gVar.saveEncryptionState(
                        if (!authState.storageSecurity.storageEncryption.isEnabled) StorageEncryptionState.NON_ENCRYPTED else StorageEncryptionState.ENCRYPTED,
                        if (EncryptionSupport.isSecureStorageAvailable(arg05)) EncryptionVersion.ENCRYPTED_V2 else EncryptionVersion.NON_ENCRYPTED
                    )
                    arg05.logger.log(message = StorageLogMessage(gVar, 12))
                } catch (e: Throwable) {
                    arg05.logger.log(1, e, message = StorageLogMessage(gVar, 13))
                }
                // Remote logging is updated after storage migration, whether or not the migration
                // failed.
                RemoteLogManager.updateLoggingState(context, arg05, DebugRemoteSource.SDK_DEBUGGER)
                val switchHandler = EnvironmentSwitchHandler(5)
                try {
                    arg05.logger.log(message = EnvironmentCheckMessage(switchHandler, arg05))
                    val configStorageProvider = InstanceProvider.getRepository(arg05, context)
                    val currentEnvironmentName: String? = (configStorageProvider.localRepository.storage as PreferenceStore).preferences.getString("core_moengage_environment", null)
                    val currentEnvironment: SdkEnvironment?
                    if (currentEnvironmentName == null) {
                        currentEnvironment = null
                    } else {
                        currentEnvironment = SdkEnvironment.valueOf(currentEnvironmentName)
                    }
                    arg05.logger.log(message = SavedEnvironmentMessage(20, switchHandler, currentEnvironment))
                    val configEnvironment: SdkEnvironment = authState.environmentConfig.environment
                    (configStorageProvider.localRepository.storage as PreferenceStore).preferences.putString("core_moengage_environment", configEnvironment.name)
                    // A missing saved environment means a first run, so there is nothing to clear.
                    if (currentEnvironment == null) {
                        arg05.logger.log(message = EnvironmentLogMessage(switchHandler, 17))
                    } else {
                        val hasMigrationSecurely: SdkEnvironment = authState.environmentConfig.environment
                        val canMigrateData: Boolean = DeviceUtils.isDebuggable(context)
                        // Data is cleared on an environment change, except when switching between DEFAULT and the environment matching the build.
                        if (currentEnvironment != hasMigrationSecurely
                            && (currentEnvironment != SdkEnvironment.DEFAULT || hasMigrationSecurely != SdkEnvironment.LIVE || canMigrateData)
                            && (currentEnvironment != SdkEnvironment.LIVE || hasMigrationSecurely != SdkEnvironment.DEFAULT || canMigrateData)
                            && (currentEnvironment != SdkEnvironment.DEFAULT || hasMigrationSecurely != SdkEnvironment.TEST || !canMigrateData)
                            && (currentEnvironment != SdkEnvironment.TEST || hasMigrationSecurely != SdkEnvironment.DEFAULT || !canMigrateData)
                        ) {
                            arg05.logger.log(message = EnvironmentLogMessage(switchHandler, 19))
                            // Push and push-amp handlers may not be registered, in which case only
                            // the core data is reset.
                            val mPushHandler: PushBaseHandler? = PushManager.b
                            if (mPushHandler != null) {
                                mPushHandler.clearData(context, arg05)
                            }
                            val pushAmpClient: PushAmpHandler? = PushAmpRegistry.handler
                            if (pushAmpClient != null) {
                                pushAmpClient.clearData(context, arg05)
                            }
                            switchHandler.resetData(arg05, context)
                            arg05.logger.log(message = EnvironmentLogMessage(switchHandler, 20))
                        } else {
                            arg05.logger.log(message = EnvironmentLogMessage(switchHandler, 18))
                        }
                    }
                } catch (e: Throwable) {
                    arg05.logger.log(1, e, message = EnvironmentLogMessage(switchHandler, 21))
                }
                val controller: NetworkEncryptionConfig = authState.networkSecurity.networkEncryption
                if (controller.isEnabled) {
                    // The live key is used unless the instance is a test environment.
                    val control04: String = if (!arg14.isTestEnvironment) controller.liveKey else controller.testKey
                    val configStorageProvider2 = InstanceProvider.getRepository(arg05, context)
                    val provider = configStorageProvider2.localRepository
                    val instance: SdkInstance = provider.sdkInstance as SdkInstance
                    try {
                        val charset: Charset = Charsets.UTF_8
                        val encodedData: ByteArray = control04.toByteArray(charset)
                        // The configured key is Base64 text; a key that fails to decode is logged
                        // and the encryption config on the stored instance is left unchanged.
                        val decodedData: ByteArray = Base64.decode(encodedData, 0)
                        val decodedKey = String(decodedData, charset)
                        (provider.storage as PreferenceStore).preferences.putString("network_data_encryption_key", decodedKey)
                        instance.initConfig.networkSecurity.networkEncryption = NetworkEncryptionConfig(true)
                    } catch (e2: Throwable) {
                        instance.logger.log(1, e2, message = RepositoryLogMessage(provider, 5))
                    }
                }
                // The session is marked ready here and again after the lifecycle handler starts,
                // so a failure in config loading does not leave it unready.
                InstanceProvider.getCoreController(arg05).sessionState.isReady = true
                try {
                    arg05.logger.log(message = InitLogMessage(tag, 4))
                    var remoteConfig: RemoteConfig = ConfigLoader(24).loadConfig(arg05, context)
                    val ephemeralTime: DebuggerLogConfig = InstanceProvider.getRepository(arg05, context).localRepository.getDebuggerLogConfig()
                    val currentTime: Long = System.currentTimeMillis()
                    // An unexpired debugger config saved on the device takes priority over the
                    // fetched one; otherwise the fetched debugger setting is stored with -1 as its
                    // expiry.
                    if (ephemeralTime.isEnabled && ephemeralTime.expiresAt > currentTime) {
                        remoteConfig = RemoteConfig.withDebuggerConfig(remoteConfig, RemoteLogConfig(ephemeralTime.level, true))
                    } else {
                        val debugLogConfig: RemoteLogConfig = remoteConfig.debuggerConfig
                        val control06: Boolean = debugLogConfig.isEnabled
                        InstanceProvider.getRepository(arg05, context).storeDebuggerLogConfig(DebuggerLogConfig(debugLogConfig.level, -1L, control06))
                    }
                    arg05.remoteConfig = remoteConfig
                    if (remoteConfig.debuggerConfig.isEnabled) {
                        RemoteLogManager.updateLoggingState(context, arg05, DebugRemoteSource.REMOTE_CONFIG)
                    }
                    val isFeatureStatusSynced: Boolean = InstanceProvider.getRepository(arg05, context).localRepository.isFeatureStatusSynced()
                    // Once feature status has been synced, the sync config is replaced with
                    // SyncConfig(5, true).
                    if (isFeatureStatusSynced) {
                        authState.syncConfig = SyncConfig(5, true)
                    }
                } catch (e3: Throwable) {
                    arg05.logger.log(1, e3, message = InitLogMessage(tag, 5))
                }
                try {
                    CoreState.appState = DeviceUtils.getAppState(context)
                    arg05.logger.log(message = InitLogMessage(tag, 12))
                } catch (e4: Throwable) {
                    arg05.logger.log(1, e4, message = InitLogMessage(tag, 13))
                }
                try {
                    arg05.logger.log(message = InitLogMessage(tag, 10))
                    InstanceProvider.getConfigHandler(arg05).onConfigLoaded(arg05.remoteConfig.moduleConfig, context)
                } catch (e5: Throwable) {
                    arg05.logger.log(1, e5, message = InitLogMessage(tag, 11))
                }
                try {
                    arg05.logger.log(message = InitLogMessage(tag, 6))
                    InstanceProvider.getCoreController(arg05).sessionState.isReady = true
                    InstanceProvider.getLifecycleHandler(arg05, context).start()
                    // The follow-up init work is posted to the main thread after the lifecycle
                    // handler starts.
                    MainThread.handler.post(DeferredTask(23, arg05, tag))
                } catch (e6: Throwable) {
                    arg05.logger.log(1, e6, message = InitLogMessage(tag, 9))
                }
            }

            8 -> {
                val target2: SurfaceSyncHelper = this.arg1 as SurfaceSyncHelper
                val rootSurfaceControl: AttachedSurfaceControl? = (this.arg2 as SurfaceView).getRootSurfaceControl()
                if (rootSurfaceControl != null) {
                    val group: SurfaceSyncGroup = SyncGroups.create()
                    target2.syncGroup = group
                    // The root surface must join the new sync group; checkState throws if adding
                    // it fails.
                    Checks.checkState(group.add(rootSurfaceControl, NoOpTask(2)))
                    (this.arg3 as SurfaceUpdateTask).run()
                    SurfaceTransactions.applyOnDraw(rootSurfaceControl, TransactionFactory.create())
                }
            }

            9 -> {
                this.trackActivityStart()
            }

            11 -> {
                this.updateMediaQueue()
            }

            12 -> {
                this.forwardDownstreamFormat()
            }

            13 -> {
                this.applyRemoteLogSource()
            }

            14 -> {
                val container: ViewGroup = this.arg1 as ViewGroup
                val info: androidx.fragment.app.e_2 = this.arg3 as androidx.fragment.app.e_2
                // The view transition is ended before the animation info is completed.
                container.endViewTransition(this.arg2 as View)
                info.c.a.c(info)
            }

            15 -> {
                this.notifyEnterTransition()
            }

            16 -> {
                this.computeEpicenter()
            }

            17 -> {
                this.runAppsFlyerIntentTask()
            }

            18 -> {
                this.reportAppsFlyerFailure()
            }

            19 -> {
                this.runAppsFlyerQueuedTask()
            }

            20 -> {
                this.processMessagingIntent()
            }

            21 -> {
                this.querySubscriptionHistory()
            }

            22 -> {
                this.queryLegacyPurchaseHistory()
            }

            23 -> {
                this.queryPurchaseHistoryWithParams()
            }

            26 -> {
                this.attachOverlay()
            }

            27 -> {
                this.captureReplayFrame()
            }

            28 -> {
                this.runSafely()
            }

            else -> {
                val observer = this.arg1 as io.sentry.cache.f_2
                val inflate: t2_2? = this.arg2 as t2_2?
                if (inflate == null) {
                    // Without a span context a new one is built from the scope's trace ids.
                    val traceIds = (this.arg3 as o1_2).r
                    val traceContext: t2_2 = t2_2(traceIds.traceId as io.sentry.protocol.s, traceIds.spanId as v2_2, "default", null)
                    traceContext.i = "auto"
                    // Both branches write to the same "trace.json" file in the ".scope-cache"
                    // folder.
                    io.sentry.cache.a_2.d(observer.a, traceContext, ".scope-cache", "trace.json")
                } else {
                    io.sentry.cache.a_2.d(observer.a, inflate, ".scope-cache", "trace.json")
                }
            }
        }
    }
}
