package core.analytics

import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioManager
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.util.LongSparseArray
import android.util.Pair
import android.view.Surface
import android.view.View
import androidx.media3.ui.PlayerView
import app.cache.BoundedCache
import app.cache2.SharedStore
import app.client.BaseClient
import app.customer.CustomerRepository
import app.logging.global.GlobalLog
import app.moduleloader.AppLockGate
import app.moduleloader.LifecycleManager
import app.moduleloader.ModuleLoaderSelector
import app.moduleloader.SdkInstanceStore
import app.tabs.SelectedTab
import app.util.EditorialDialogsKt
import app.util.TabUtils
import auth.callback.AuthResultCallback
import auth.error.AuthError
import auth.token.RequestBatch
import auth.token.RequestCallback
import auth.token.Response
import auth.token.Token
import auth.token.TokenManager
import auth.token.TokenRefreshCallback
import chat.widget2.ChatWindowState
import com.auth0.android.provider.AuthenticationActivity
import com.dorravex.android.application.MainApplication
import config.region.InitProgressLogMessage
import config.region.SdkConfig
import core.lifecycle.ActivityLifecycleListener
import core.lifecycle.ProcessLifecycleObserver
import core.session.SessionSource
import coroutines.ResumableTask
import coroutines.dispatch.TaskDispatcher
import fonts.FontCallback
import image.loader.BitmapLoadTask
import io.channel.libs.youtube.player.PlayerConstants
import io.channel.libs.youtube.player.YouTubePlayerBridge
import loading.LoadListener
import loading.result.LoadResult
import media.state.MediaState
import media.util.MediaHelpers
import metrics.MetricsCollector
import playback.EngineListener
import playback.IntValueEvent
import playback.MediaSourceHolder
import playback.PlaybackEngine
import playback.PlaybackException
import playback.PlaybackInfo
import playback.PlaybackMessage
import playback.PlaylistTimeline
import playback.timeline.MediaTimeline
import playback.update.PlaybackInfoUpdate
import playback.util.Checks
import playback.util.DeviceInfo
import playback.util.DisplayInfoListener
import playback.util.NetworkTypeMonitor
import push.log.PushLogMessages
import receivers.ConnectivityReceiver
import sdk.integration.IntegrationPartner
import sdk.model.SdkInstance
import tracking.ViewTagTracker
import util.holder.ValueHolder
import video.listener.SurfaceListenerImpl
import video.player.PlayerEvent
import video.player.VideoPlayerImpl
import video.player.VideoPlayerListener
import java.util.Arrays
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executor

// Copies of library internals that the minifier merged into DispatchRunnable's dispatch, kept as
// they stood in `DispatchRunnable.run`'s `when`: the Lottie, WorkManager, Auth0, Glide and
// AndroidX font callbacks, the Media3/ExoPlayer player, surface, audio, network-type and metrics
// tasks (kinds 14 and 15 are ExoPlayer's network type observer, built only by the library copy in
// app/util2/CustomTabsHelper's context constructor, which nothing calls), kotlinx.coroutines'
// undispatched resume, the YouTube player bridge that Channel.io bundles, Media3's PlayerView
// artwork and Facebook's access token refresh. Nothing in the project constructs these kinds; they
// reach the libraries' non-public parts, so this file stays out of the build.

internal fun dispatchRunnableLibraryKinds(kind: Int, target: Any?, payload: Any?) {
        when (kind) {
            0 -> (target as BasketPageFragmentBase).onSourceReceived(payload as SessionSource)
            1 -> MediaHelpers.applyUpdates(target as MediaState, payload as LongSparseArray<*>)
            3 -> {
                val list = target as List<*>
                for (listener in list) {
                    (listener as LoadListener).onLoaded((payload as LoadResult).data)
                }
            }
            // The new texture and surface are installed and handed to the player before the old
            // ones are released, so the player never holds a released surface.
            4 -> {
                val holder = target as video.surface.TextureSurfaceHolder
                val oldTexture = holder.texture
                val oldSurface = holder.surface
                val st = payload as SurfaceTexture
                holder.texture = st
                val surface = Surface(st)
                holder.surface = surface
                holder.listener?.let { listener ->
                    (listener as SurfaceListenerImpl).owner.player?.currentPlayer()?.let { player ->
                        (player as VideoPlayerImpl).setVideoSurface(surface)
                    }
                }
                // Releasing first would leave the holder pointing at a dead texture while the
                // player still renders to it.
                oldTexture?.release()
                oldSurface?.release()
            }
            5 -> {
                val id = (payload as UUID).toString()
                TabUtils.selectTab(target as SelectedTab, id)
            }
            6 -> {
                val error = payload as AuthError
                ((target as AuthResultCallback).activity as AuthenticationActivity).a(error)
            }
            7 -> {
                val surface = payload as Surface
                ((target as ValueHolder).second as VideoPlayerListener).onSurfaceChanged(surface)
            }
            8 -> {
                val value = payload as PlayerEvent
                ((target as ValueHolder).second as VideoPlayerListener).onPlayerEvent(value)
            }
            9 -> {
                val bitmap = payload as Bitmap
                (target as BitmapLoadTask).callback.onBitmapLoaded(bitmap)
            }
            11 -> {
                BaseClient.audioManager = (target as Context).getSystemService("audio") as AudioManager?
                (payload as BoundedCache).initialize()
            }
            12 -> {
                val f = target as ViewTagTracker
                val viewsToTag = payload as Array<View>
                // A tag id of -1 means that tagging pass is turned off; both passes may run on the
                // same views.
                if (f.timestampTagId != -1) {
                    for (v in viewsToTag) {
                        v.setTag(f.timestampTagId, System.nanoTime())
                    }
                }
                if (f.clearTagId != -1) {
                    for (v in viewsToTag) {
                        v.setTag(f.clearTagId, null)
                    }
                }
            }
            // The listener is notified only on a real change; writing the same value again sends
            // no renderer messages and no event.
            13 -> {
                val state = target as ChatWindowState
                val newValue = payload
                val oldValue = state.value
                state.value = newValue
                if (oldValue != newValue) {
                    val listener = state.listener as EngineListener
                    val value = newValue as Int
                    val engine = listener.engine
                    // The thread is checked before the messages go to both renderer targets and
                    // the event goes out.
                    engine.verifyThread()
                    engine.sendRendererMessage(1, 10, value)
                    engine.sendRendererMessage(2, 10, value)
                    engine.listeners.sendEvent(21, IntValueEvent(value, 1))
                }
            }
            14 -> {
                val monitor = target as NetworkTypeMonitor
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                val receiver = ConnectivityReceiver(monitor, 2)
                (payload as Context).registerReceiver(receiver, filter)
            }
            // Classifies the active connection into a type code: 1 not connected, 2 Wi-Fi or
            // IWLAN, 3 and 4 older mobile, 5 LTE or WiMAX, 6 other mobile, 7 ethernet, 8 any other
            // type, 9 NR.
            15 -> {
                val receiver = target as ConnectivityReceiver
                val monitor = receiver.owner as NetworkTypeMonitor
                val context = payload as Context
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active connection to a network type code; 0 when it cannot be determined.
                var networkState = 0
                if (connectivityManager != null) {
                    var networkInfo: NetworkInfo? = null
                    var infoAvailable = true
                    // A SecurityException leaves the code at 0 instead of failing the task.
                    try {
                        networkInfo = connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        infoAvailable = false
                    }
                    if (infoAvailable) {
                        networkState =
                            if (networkInfo == null || !networkInfo.isConnected) {
                                1
                            } else {
                                when (networkInfo.type) {
                                    ConnectivityManager.TYPE_WIFI -> 2
                                    ConnectivityManager.TYPE_WIMAX -> 5
                                    ConnectivityManager.TYPE_ETHERNET -> 7
                                    ConnectivityManager.TYPE_MOBILE,
                                    ConnectivityManager.TYPE_MOBILE_DUN,
                                    ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                                        when (networkInfo.subtype) {
                                            TelephonyManager.NETWORK_TYPE_GPRS,
                                            TelephonyManager.NETWORK_TYPE_EDGE -> 3
                                            TelephonyManager.NETWORK_TYPE_UMTS,
                                            TelephonyManager.NETWORK_TYPE_CDMA,
                                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                                            TelephonyManager.NETWORK_TYPE_1xRTT,
                                            TelephonyManager.NETWORK_TYPE_HSDPA,
                                            TelephonyManager.NETWORK_TYPE_HSUPA,
                                            TelephonyManager.NETWORK_TYPE_HSPA,
                                            TelephonyManager.NETWORK_TYPE_IDEN,
                                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                                            TelephonyManager.NETWORK_TYPE_EHRPD,
                                            TelephonyManager.NETWORK_TYPE_HSPAP,
                                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4
                                            TelephonyManager.NETWORK_TYPE_LTE -> 5
                                            TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                            TelephonyManager.NETWORK_TYPE_NR -> {
                                                // NR is coded 9 only from SDK 29; below that it
                                                // stays 0.
                                                if (DeviceInfo.sdkInt >= 29) 9 else 0
                                            }
                                            else -> 6
                                        }
                                    }
                                    else -> 8
                                }
                            }
                    }
                }
                // From SDK 31 an LTE result is not stored directly; registering the display-info
                // callback lets it settle the final type.
                if (DeviceInfo.sdkInt < 31 || networkState != 5) {
                    monitor.updateNetworkType(networkState)
                } else {
                    try {
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val callback = DisplayInfoListener(monitor)
                        telephonyManager.registerTelephonyCallback(monitor.executor as Executor, callback)
                        // The callback is unregistered straight after registering; on any
                        // RuntimeException the plain LTE code 5 is stored instead.
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        monitor.updateNetworkType(5)
                    }
                }
            }
            16 -> {
                val task = target as ResumableTask
                val dispatcher = payload as TaskDispatcher
                task.resumeOn(dispatcher, Unit)
            }
            17 -> YouTubePlayerBridge.d(target as YouTubePlayerBridge, payload as PlayerConstants.PlayerState)
            18 -> YouTubePlayerBridge.e(target as YouTubePlayerBridge, payload as PlayerConstants.PlaybackQuality)
            19 -> YouTubePlayerBridge.b(target as YouTubePlayerBridge, payload as PlayerConstants.PlaybackRate)
            20 -> YouTubePlayerBridge.j(target as YouTubePlayerBridge, payload as String)
            21 -> YouTubePlayerBridge.f(target as YouTubePlayerBridge, payload as PlayerConstants.PlayerError)
            24 -> PlayerView.a(target as PlayerView, payload as Bitmap)
            25 -> (target as FontCallback).onFontRetrieved(payload as Typeface)
            26 -> {
                val engine = target as PlaybackEngine
                val update = payload as PlaybackInfoUpdate
                // The update is applied only once every pending ack is counted down; earlier
                // partial updates only record discontinuity state.
                engine.pendingAcks -= update.operationAcks
                if (update.positionDiscontinuity) {
                    engine.discontinuityReason = update.discontinuityReason
                    engine.hasPendingDiscontinuity = true
                }
                if (engine.pendingAcks == 0) {
                    val timeline = (update.playbackInfo as PlaybackInfo).timeline
                    // Moving from a filled to an empty timeline resets the masking index to -1 and
                    // the masking position to 0.
                    if (!engine.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        engine.maskingIndex = -1
                        engine.maskingPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = (timeline as PlaylistTimeline).timelines
                        val list = Arrays.asList(*timelines)
                        // Each child timeline maps one-to-one onto the source holders in order; a
                        // size mismatch fails the state check.
                        Checks.checkState(list.size == engine.sourceHolders.size)
                        for (j in list.indices) {
                            val mediaSource = engine.sourceHolders[j] as MediaSourceHolder
                            val newTimeline = list[j] as MediaTimeline
                            mediaSource.timeline = newTimeline
                        }
                    }
                    // This sentinel means no explicit position; it is replaced only when a pending
                    // discontinuity really changed period or start position.
                    var positionUs = -9223372036854775807L
                    var positionChanged = false
                    if (engine.hasPendingDiscontinuity) {
                        positionChanged = (update.playbackInfo as PlaybackInfo).periodId != engine.playbackInfo.periodId ||
                                (update.playbackInfo as PlaybackInfo).startPositionUs != engine.playbackInfo.positionUs
                        if (positionChanged) {
                            if (!timeline.isEmpty() && !(update.playbackInfo as PlaybackInfo).periodId.isAd()) {
                                val periodId = (update.playbackInfo as PlaybackInfo).periodId
                                val contentPositionUs = (update.playbackInfo as PlaybackInfo).startPositionUs
                                val period = engine.period
                                timeline.getPeriodByUid(periodId.periodUid, period)
                                // Content periods report position within the window: for example
                                // start 2,000,000 µs in a period offset by 500,000 µs gives
                                // 2,500,000 µs.
                                positionUs = contentPositionUs + period.positionInWindowUs
                            } else {
                                positionUs = (update.playbackInfo as PlaybackInfo).startPositionUs
                            }
                        }
                    }
                    // The discontinuity flag is cleared once consumed by this update.
                    engine.hasPendingDiscontinuity = false
                    engine.updatePlaybackInfo(
                        update.playbackInfo as PlaybackInfo,
                        1,
                        positionChanged,
                        engine.discontinuityReason,
                        positionUs,
                        -1,
                        false
                    )
                }
            }
            27 -> {
                val message = payload as PlaybackMessage
                try {
                    // Empty synchronized block; entering and leaving the message's monitor orders
                    // this thread after any writes made under that lock.
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // The message is marked processed even when handleMessage throws, so its
                        // waiters are released.
                        message.markAsProcessed(true)
                    }
                } catch (e: PlaybackException) {
                    Checks.logError("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            28 -> {
                val callbacks = target as ArrayList<Pair<*, *>>
                val requests = payload as RequestBatch
                // All request callbacks complete before any token refresh result is applied.
                for (pair in callbacks) {
                    val callback = pair.first as RequestCallback
                    val response = pair.second as Response
                    callback.onCompleted(response)
                }
                for (refreshCallback in requests.callbacks as ArrayList<TokenRefreshCallback>) {
                    val token = refreshCallback.token
                    val refreshResult = refreshCallback.refreshResult
                    val permissionsCallSucceeded = refreshCallback.permissionsCallSucceeded
                    val permissions = refreshCallback.permissions
                    val declinedPermissions = refreshCallback.declinedPermissions
                    val expiredPermissions = refreshCallback.expiredPermissions
                    val manager = refreshCallback.manager
                    val accessToken = refreshResult.accessToken
                    val expiresAt = refreshResult.expiresAt
                    val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime
                    val graphDomain = refreshResult.graphDomain
                    try {
                        val tokenProvider = TokenManager.provider
                        // The refreshed token applies only when the current token belongs to the
                        // same user by an equal userId; otherwise it is dropped.
                        if (tokenProvider.getInstance().currentToken != null &&
                            tokenProvider.getInstance().currentToken?.userId == token.userId) {
                            // A refresh that yielded nothing, with no permissions, no access token
                            // and no expiry, leaves the token as is.
                            if (!permissionsCallSucceeded.get() && accessToken == null && expiresAt == 0) {
                                continue
                            }
                            var expires = token.expires
                            // Absolute expiresAt in seconds wins; else expiresIn seconds from now,
                            // e.g. 3600 gives now plus 3,600,000 ms; else the old expiry stays.
                            if (refreshResult.expiresAt != 0) {
                                expires = Date(refreshResult.expiresAt * 1000L)
                            } else if (refreshResult.expiresIn != 0) {
                                expires = Date(refreshResult.expiresIn * 1000L + Date().getTime())
                            }
                            val newAccessToken = accessToken ?: token.tokenString
                            val applicationId = token.applicationId
                            val userId = token.userId
                            val grantedPermissions: Collection<*> =
                                if (permissionsCallSucceeded.get()) permissions else token.permissions
                            val declined: Collection<*> =
                                if (permissionsCallSucceeded.get()) declinedPermissions else token.declinedPermissions
                            val expired: Collection<*> =
                                if (permissionsCallSucceeded.get()) expiredPermissions else token.expiredPermissions
                            val source = token.source
                            val lastRefresh = Date()
                            val dataAccessExpiry = if (dataAccessExpirationTime != null) {
                                Date(dataAccessExpirationTime * 1000L)
                            } else {
                                token.dataAccessExpirationTime
                            }
                            val domain = graphDomain ?: token.graphDomain
                            val refreshedToken = Token(
                                newAccessToken,
                                applicationId,
                                userId,
                                grantedPermissions,
                                declined,
                                expired,
                                source,
                                expires,
                                lastRefresh,
                                dataAccessExpiry,
                                domain
                            )
                            tokenProvider.getInstance().setCurrentToken(refreshedToken, true)
                        }
                    } finally {
                        // The in-progress flag is cleared in every path, including the skip and
                        // any throw, so a later refresh can start.
                        manager.refreshInProgress.set(false)
                    }
                }
            }
            else -> {
                val trackChangeEvent = payload as TrackChangeEvent
                (target as MetricsCollector).playbackSession.reportTrackChangeEvent(trackChangeEvent)
            }
        }
}
