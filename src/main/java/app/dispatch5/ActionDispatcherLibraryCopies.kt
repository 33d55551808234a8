package app.dispatch5

// Copies of library and SDK code that the minifier merged into ActionDispatcher: Insider's activity
// counter (a), Channel.io's presenters, selectors, binders and views (call, onChannelSelected,
// bindInteraction, onButtonClick), ExoPlayer's load events and playback metrics (writeAnrMarker 6,
// onEvents, invoke), Sentry's ANR marker, gesture and fragment scope callbacks and JSON reader (h, d,
// l), Firebase's deferred handlers, intent service and cache continuation, and the Facebook SDK's
// auto start (initializeSdk). Nothing in the project constructs this ActionDispatcher; the members
// reach the libraries' and SDKs' internals, so this file stays out of the build. The class stands
// here as it stood.

import analytics.AnalyticsCollector
import analytics.EventTime
import analytics.MetricsBuilders
import analytics.MetricsListener
import analytics.MetricsReportTask
import analytics.Session
import analytics.StateEventBuilders
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.metrics.PlaybackMetrics
import android.os.SystemClock
import android.system.ErrnoException
import android.system.OsConstants
import android.util.SparseArray
import audio.AudioSinkOutputException
import audio.AudioSinkSetupException
import codec.DecoderException
import codec.DecoderInitException
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.r_2
import com.pelteno.insider.J_2
import com.pelteno.insider.S_2
import com.pelteno.insider.SessionPayloadJobService
import com.dordavel.channel.plugin.android.action.ChatAction
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.binder.ChatInteractionBinder
import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendTextItem
import com.dordavel.channel.plugin.android.activity.chat.viewholder.HostMessageHolder
import com.dordavel.channel.plugin.android.manager.VideoSignal
import com.dordavel.channel.plugin.android.model.etc.TranslationInfo
import com.dordavel.channel.plugin.android.model.repo.UserRepo
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.selector.TranslationSelector
import com.dordavel.channel.plugin.android.store.state.ExpirableEntityMapState
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView
import config.AppSettings
import coroutine.TaskScope
import crashguard.CrashGuard
import datasource.FileSourceException
import datasource.HttpSourceException
import datasource.HttpStatusException
import datasource.MalformedContentException
import datasource.NetworkSourceException
import drm.DispatchTarget
import drm.DrmContentFailure
import drm.DrmSessionError
import drm.DrmSessionFailure
import events.AppIdTask
import holder.TaggedPair
import io.channel.plugin.android.extension.CoroutineUtilsKt
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.WorkflowEntry
import io.channel.plugin.android.model.entity.Entity
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.selector.ChannelOperationSelectorKt
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.selector.SettingsScreenSelector
import io.sentry.R1_2
import io.sentry.X_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.i0
import io.sentry.n1_2
import io.sentry.p2_2
import io.sentry.q1_2
import io.sentry.t0_2
import io.sentry.z0_2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function1
import lifecycle.ConfigStore2
import listener.BindingListener
import listener.ProgressListener
import listener.ResultListener
import media.DrmInitData
import media.DrmUuids
import media.Format
import media.MediaParseException
import media.PlayerEvents
import media.TrackGroupInfo
import metrics.ErrorInfo
import player.PlayerImpl
import player.RendererPlaybackError
import result.Outcome
import sdk.FeatureSettings
import sdk.SdkState
import source.MediaLoadData
import source.MediaSourceListener
import startup.AutoStarter
import task.ScopeAction
import util.EventInvoker
import util.IterationListener
import util.NetworkTypeMonitor
import util.PlatformUtils
import util.ValueConsumer

/**
 * One class serves many callback interfaces. kind picks the branch where signatures are shared,
 * and target and payload are cast for that branch. A kind paired with the wrong objects fails with
 * ClassCastException when the callback fires. Kinds not listed fall to each else branch.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) :
    BindingListener, ResultListener, IterationListener, EventInvoker, ValueConsumer,
    Deferred.DeferredHandler<Any?>, OnCompleteListener<Any?>, Continuation<Any?, Any?>,
    J_2, OnIconButtonClickListener,
    ApiCaller.CompleteFunction, ApiCaller.SuccessFunction<Any?>, ApiCaller.ErrorFunction,
    ProgressListener, t0_2, n1_2, q1_2 {
    /**
     * Kind 1 routes call(Any?) to the translation branch, with the token as target and the
     * listener as payload.
     */
    constructor(token: String, download: ResultListener) : this(1, token, download)

    override fun a() {
        val store = target as ConfigStore2
        val currentActivity = payload as Activity
        try {
            // Short-circuit order matters. The counter decrements only for tracked activities, and
            // the S_2 checks run only when it reaches zero. Any exception along the way goes to
            // S_2.l instead of the caller.
            if (store.isTracked(currentActivity) && (store.counter as AtomicInteger).decrementAndGet() == 0 &&
                !(store.insider as S_2).e && (store.insider as S_2).J()
            ) {
                (store.insider as S_2).b()
                SessionPayloadJobService.b(currentActivity.applicationContext)
                return
            }
        } catch (exception: Exception) {
            (store.insider as S_2).l(exception)
        }
    }

    override fun call() {
        when (kind) {
            17 -> ChatPresenter.d(target as ChatPresenter, payload as SendTextItem)
            else -> ChatsScreenPresenter.g(target as ChatsScreenPresenter, payload as String)
        }
    }

    override fun call(error: RetrofitException?) {
        ChatPresenter.E(
            target as ChatPresenter,
            payload as ChatMessageItem,
            error
        )
    }

    /**
     * The type of translateInfo depends on kind. Every unlisted kind is cast as a User.
     */
    override fun call(translateInfo: Any?) {
        when (kind) {
            1 -> TranslationSelector.a(
                payload as ResultListener, target as String,
                translateInfo as Map<*, *>
            )

            11 -> ChatAction.b(
                target as SendFilesItem, payload as ProgressListener,
                translateInfo as Int
            )

            13 -> HostMessageHolder.e(
                target as HostMessageHolder, payload as List<*>,
                translateInfo as TranslationInfo
            )

            14 -> ExpirableEntityMapState.a(
                target as ExpirableEntityMapState, payload as Entity,
                translateInfo as Long
            )

            15 -> AbsVideoPlayerView.a(
                target as AbsVideoPlayerView, payload as String,
                translateInfo as VideoSignal
            )

            16 -> CoroutineUtilsKt.a(
                target as TaskScope, payload as Function1<*, *>,
                translateInfo as Outcome
            )

            18 -> ChatPresenter.q(
                target as ChatLanguageChangeLogItem, payload as ChatPresenter,
                translateInfo as UserRepo
            )

            else -> SettingsScreenSelector.a(
                target as List<*>, payload as ResultListener,
                translateInfo as User
            )
        }
    }

    /**
     * Kind 6 forwards a load event. Every other kind writes the ANR marker.
     */
    override fun writeAnrMarker(clock: Any?) {
        when (kind) {
            6 -> {
                val listener = clock as MediaSourceListener
                val dispatchTarget = target as DispatchTarget
                listener.onLoadEvent(
                    dispatchTarget.windowIndex, dispatchTarget.periodId,
                    payload as MediaLoadData
                )
            }

            else -> {
                val anr = clock as io.sentry.android.core.w_2
                val cache = target as io.sentry.android.core.cache.a_2
                val timestamp = anr.d
                val logger = (payload as SentryAndroidOptions).logger
                logger.j(R1_2.DEBUG, "Writing last reported ANR marker with timestamp %d", timestamp)
                val options = cache.a
                val cacheDirPath = options.cacheDirPath
                if (cacheDirPath == null) {
                    options.logger.j(R1_2.DEBUG, "Cache dir path is null, the ANR marker will not be written")
                } else {
                    // FileOutputStream without append truncates the file, so it holds only the
                    // latest timestamp as decimal text, e.g. 12345 is stored as "12345".
                    val file = File(cacheDirPath, "last_anr_report")
                    try {
                        FileOutputStream(file).use { stream ->
                            stream.write(timestamp.toString().toByteArray(io.sentry.cache.b_2.h))
                            stream.flush()
                        }
                    } catch (e: Throwable) {
                        // Any failure is logged and swallowed, so a failed marker write never
                        // reaches the caller. use closes the stream either way.
                        options.logger.h(R1_2.ERROR, "Error writing the ANR marker to the disk", e)
                    }
                }
            }
        }
    }

    override fun onChannelSelected(channel: Any?, appearance: Any?) {
        when (kind) {
            21 -> ChannelOperationSelectorKt.d(
                target as UserChat, payload as Function1<*, *>, channel as Map<*, *>,
                appearance as Map<*, *>
            )

            else -> ColorSelector.b(
                target as Context, payload as Function1<*, *>,
                channel as Channel, appearance as Appearance
            )
        }
    }

    /**
     * Kind 25 compares the scope with target; other kinds compare it with the gesture listener's
     * e.
     */
    override fun d(scope: i0?) {
        when (kind) {
            25 -> {
                val span = target as p2_2
                // Reference identity, not equals: only the exact same object triggers i().
                if (scope === span) {
                    (payload as X_2).i()
                }
            }
            else -> if (scope === (target as io.sentry.android.core.internal.gestures.f_2).e) {
                (payload as X_2).i()
            }
        }
    }

    override fun bindInteraction(
        workflows: Any?,
        translations: Any?,
        entry: Any?,
        timestamp: Any?
    ) {
        ChatInteractionBinder.a(
            target as ChatInteractionBinder, payload as ResultListener,
            workflows as Map<*, *>, translations as Map<*, *>, entry as WorkflowEntry,
            timestamp as Long
        )
    }

    override fun onEvents(subject: Any?, events: PlayerEvents) {
        val eventLogger = target as AnalyticsCollector
        val exoPlayer = payload as PlayerImpl
        val metricsListener = subject as MetricsListener
        val eventTimes = eventLogger.eventTimes
        // Event times are looked up by flag before anything else runs, so each later step uses the
        // EventTime recorded for its own flag.
        val eventTimeArray = SparseArray<EventTime>(events.flags.size())
        for (i in 0 until events.flags.size()) {
            val event = events.eventAt(i)
            val eventTime = eventTimes.get(event) as EventTime
            eventTimeArray.append(event, eventTime)
        }
        // An empty batch reports nothing: no session, error, network or state event is sent.
        if (events.flags.size() == 0) {
            return
        }
        for (i in 0 until events.flags.size()) {
            val event = events.eventAt(i)
            val eventTime = eventTimeArray.get(event) as EventTime
            if (event == 0) {
                val sessionManager = metricsListener.sessionManager
                synchronized(sessionManager) {
                    checkNotNull(sessionManager.listener)
                    val previousTimeline = sessionManager.timeline
                    sessionManager.timeline = eventTime.timeline
                    val iterator = sessionManager.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as Session
                        // A session is kept only if its timeline update succeeds and it has not
                        // finished by this event. Anything else is removed.
                        if (session.updateTimeline(previousTimeline, sessionManager.timeline) &&
                            !session.isFinishedAt(eventTime)
                        ) {
                            continue
                        }
                        iterator.remove()
                        if (session.isCreated) {
                            // The current session is finished before the listener hears about it,
                            // so the listener sees the finished state.
                            if (session.id == sessionManager.currentSessionId) {
                                sessionManager.finishSession(session)
                            }
                            sessionManager.listener.onSessionFinished(eventTime, session.id)
                        }
                    }
                    // The current session is recomputed only after all removals, so it never
                    // refers to a session dropped above.
                    sessionManager.updateCurrentSession(eventTime)
                }
            } else if (event == 11) {
                val sessionManager = metricsListener.sessionManager
                val discontinuityReason = metricsListener.discontinuityReason
                synchronized(sessionManager) {
                    checkNotNull(sessionManager.listener)
                    val isAutomatic = discontinuityReason == 0
                    val iterator = sessionManager.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val session = iterator.next() as Session
                        if (session.isFinishedAt(eventTime)) {
                            iterator.remove()
                            if (session.isCreated) {
                                val isCurrent = session.id == sessionManager.currentSessionId
                                if (isAutomatic && isCurrent) {
                                    val wasActive = session.isActive
                                }
                                if (isCurrent) {
                                    sessionManager.finishSession(session)
                                }
                                sessionManager.listener.onSessionFinished(eventTime, session.id)
                            }
                        }
                    }
                    sessionManager.updateCurrentSession(eventTime)
                }
            } else {
                metricsListener.sessionManager.updateSessions(eventTime)
            }
        }
        val elapsedRealtime = SystemClock.elapsedRealtime()
        if (events.flags.get(0)) {
            val firstEventTime = eventTimeArray.get(0) as EventTime
            if (metricsListener.metricsBuilder != null) {
                metricsListener.updateMetricsForPeriod(firstEventTime.timeline, firstEventTime.periodId)
            }
        }
        // The search takes the first selected format carrying DRM data, across all groups in
        // order. Unselected formats are ignored.
        if (events.flags.get(2) && metricsListener.metricsBuilder != null) {
            val groupIterator = exoPlayer.getCurrentTracks().groups.listIterator(0)
            var drmInitData: DrmInitData? = null
            // First DRM data of a selected format in any track group
            search@ while (groupIterator.hasNext()) {
                val groupInfo = groupIterator.next() as TrackGroupInfo
                for (j in 0 until groupInfo.length) {
                    if (groupInfo.selected[j]) {
                        drmInitData = groupInfo.trackGroup.formats[j].drmInitData
                        if (drmInitData != null) {
                            break@search
                        }
                    }
                }
            }
            if (drmInitData != null) {
                val builder = metricsListener.metricsBuilder as PlaybackMetrics.Builder
                // Stays 1 when no scheme matches. The first scheme whose UUID matches one of the
                // three decides, so the order of schemeData matters.
                var drmType = 1
                for (j in 0 until drmInitData.schemeDataCount) {
                    val uuid = drmInitData.schemeData[j].uuid
                    if (uuid == DrmUuids.WIDEVINE) {
                        drmType = 3
                        break
                    } else if (uuid == DrmUuids.PLAYREADY) {
                        drmType = 2
                        break
                    } else if (uuid == DrmUuids.CLEARKEY) {
                        drmType = 6
                        break
                    }
                }
                MetricsBuilders.setDrmType(builder, drmType)
            }
        }
        if (events.flags.get(1011)) {
            metricsListener.eventCount++
        }
        val pendingError = metricsListener.pendingError
        if (pendingError != null) {
            val isStreamTypeFour = metricsListener.streamType == 4
            val errorCode = pendingError.errorCode
            // Maps the error and its cause to a metrics error code and sub-code
            val errorInfo: ErrorInfo = if (errorCode != 1001) {
                var isRendererError = false
                var formatSupport = 0
                if (pendingError is RendererPlaybackError) {
                    isRendererError = pendingError.type == 1
                    formatSupport = pendingError.formatSupport
                }
                val cause = checkNotNull(pendingError.cause)
                // IOException causes are classified in a fixed order, so the most specific check
                // has to come first. An HttpStatusException uses its response code as the
                // sub-code: a 404 response gives ErrorInfo(5, 404).
                if (cause is IOException) {
                    if (cause is HttpStatusException) {
                        ErrorInfo(5, cause.responseCode)
                    } else if (cause !is MalformedContentException && cause !is MediaParseException) {
                        val isHttpSource = cause is HttpSourceException
                        // Reached only for causes that are neither HTTP nor network source
                        // failures. Error code 1002 takes priority over DRM and file causes.
                        if (!isHttpSource && cause !is NetworkSourceException) {
                            if (errorCode == 1002) {
                                ErrorInfo(21, 0)
                            } else if (cause is DrmSessionError) {
                                val drmCause = checkNotNull(cause.cause)
                                if (drmCause is MediaDrm.MediaDrmStateException) {
                                    // The parsed diagnostic value is used twice: it selects the
                                    // error type and it is also kept as the sub-code.
                                    val diagnosticCode = PlatformUtils.parseErrorCode(drmCause.diagnosticInfo)
                                    val drmErrorType = when (PlatformUtils.drmErrorCode(diagnosticCode)) {
                                        6002 -> 24
                                        6003 -> 28
                                        6004 -> 25
                                        6005 -> 26
                                        else -> 27
                                    }
                                    ErrorInfo(drmErrorType, diagnosticCode)
                                } else if (PlatformUtils.SDK_INT >= 23 && drmCause is MediaDrmResetException) {
                                    ErrorInfo(27, 0)
                                } else if (drmCause is NotProvisionedException) {
                                    ErrorInfo(24, 0)
                                } else if (drmCause is DeniedByServerException) {
                                    ErrorInfo(29, 0)
                                } else if (drmCause is DrmSessionFailure) {
                                    ErrorInfo(23, 0)
                                } else if (drmCause is DrmContentFailure) {
                                    ErrorInfo(28, 0)
                                } else {
                                    ErrorInfo(30, 0)
                                }
                            } else if (cause is FileSourceException && cause.cause is FileNotFoundException) {
                                val fileCause = checkNotNull(cause.cause)
                                val rootCause = fileCause.cause
                                // Permission-denied (EACCES) on a missing file gets its own code.
                                // Any other root cause, including none, gives 31.
                                if (rootCause is ErrnoException && rootCause.errno == OsConstants.EACCES) {
                                    ErrorInfo(32, 0)
                                } else {
                                    ErrorInfo(31, 0)
                                }
                            } else {
                                ErrorInfo(9, 0)
                            }
                        } else if (NetworkTypeMonitor.getInstance(metricsListener.context).getNetworkType() != 1) {
                            val networkCause = cause.cause
                            if (networkCause is UnknownHostException) {
                                ErrorInfo(6, 0)
                            } else if (networkCause is SocketTimeoutException) {
                                ErrorInfo(7, 0)
                            } else if (!isHttpSource || (cause as HttpSourceException).type != 1) {
                                ErrorInfo(8, 0)
                            } else {
                                ErrorInfo(4, 0)
                            }
                        } else {
                            ErrorInfo(3, 0)
                        }
                    } else {
                        ErrorInfo(if (isStreamTypeFour) 10 else 11, 0)
                    }
                } else if (isRendererError && (formatSupport == 0 || formatSupport == 1)) {
                    ErrorInfo(35, 0)
                } else if (isRendererError && formatSupport == 3) {
                    ErrorInfo(15, 0)
                } else if (!isRendererError || formatSupport != 2) {
                    if (cause is DecoderInitException) {
                        ErrorInfo(13, PlatformUtils.parseErrorCode(cause.diagnosticInfo))
                    } else if (cause is DecoderException) {
                        ErrorInfo(14, cause.errorCode)
                    } else if (cause is OutOfMemoryError) {
                        ErrorInfo(14, 0)
                    } else if (cause is AudioSinkSetupException) {
                        ErrorInfo(17, cause.errorCode)
                    } else if (cause is AudioSinkOutputException) {
                        ErrorInfo(18, cause.errorCode)
                    } else if (cause is MediaCodec.CryptoException) {
                        val cryptoErrorCode = cause.errorCode
                        val drmErrorType = when (PlatformUtils.drmErrorCode(cryptoErrorCode)) {
                            6002 -> 24
                            6003 -> 28
                            6004 -> 25
                            6005 -> 26
                            else -> 27
                        }
                        ErrorInfo(drmErrorType, cryptoErrorCode)
                    } else {
                        ErrorInfo(22, 0)
                    }
                } else {
                    ErrorInfo(23, 0)
                }
            } else {
                ErrorInfo(20, 0)
            }
            // The time is relative to listener creation: elapsedRealtime 12500 with startTimeMs
            // 10000 gives 2500 ms.
            val errorEvent = MetricsBuilders.newPlaybackErrorEvent()
                .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs)
                .setErrorCode(errorInfo.errorCode)
                .setSubErrorCode(errorInfo.subErrorCode)
                .setException(pendingError)
                .build()
            metricsListener.executor.execute(MetricsReportTask(metricsListener, errorEvent))
            metricsListener.reportPending = true
            // Clearing the error after queuing the report means each pending error is reported
            // once.
            metricsListener.pendingError = null
        }
        if (events.flags.get(2)) {
            val tracks = exoPlayer.getCurrentTracks()
            val hasVideo = tracks.isTypeSelected(2)
            val hasAudio = tracks.isTypeSelected(1)
            val hasText = tracks.isTypeSelected(3)
            // Formats are cleared only when at least one track type is still selected. If none is
            // selected, the current formats and reports stay as they were.
            if (hasVideo || hasAudio || hasText) {
                if (!hasVideo && !Objects.equals(metricsListener.currentVideoFormat, null)) {
                    metricsListener.currentVideoFormat = null
                    metricsListener.reportTrackChange(1, elapsedRealtime, null)
                }
                if (!hasAudio && !Objects.equals(metricsListener.currentAudioFormat, null)) {
                    metricsListener.currentAudioFormat = null
                    metricsListener.reportTrackChange(0, elapsedRealtime, null)
                }
                if (!hasText && !Objects.equals(metricsListener.currentTextFormat, null)) {
                    metricsListener.currentTextFormat = null
                    metricsListener.reportTrackChange(2, elapsedRealtime, null)
                }
            }
        }
        if (metricsListener.isPendingReady(metricsListener.pendingVideo)) {
            val videoFormat = metricsListener.pendingVideo.first as Format
            // A pending video format with height -1 stays pending and is retried on a later batch.
            // Audio and text are taken as soon as they are ready.
            if (videoFormat.height != -1) {
                if (!Objects.equals(metricsListener.currentVideoFormat, videoFormat)) {
                    metricsListener.currentVideoFormat = videoFormat
                    metricsListener.reportTrackChange(1, elapsedRealtime, videoFormat)
                }
                metricsListener.pendingVideo = null
            }
        }
        if (metricsListener.isPendingReady(metricsListener.pendingAudio)) {
            val audioFormat = metricsListener.pendingAudio.first as Format
            if (!Objects.equals(metricsListener.currentAudioFormat, audioFormat)) {
                metricsListener.currentAudioFormat = audioFormat
                metricsListener.reportTrackChange(0, elapsedRealtime, audioFormat)
            }
            metricsListener.pendingAudio = null
        }
        if (metricsListener.isPendingReady(metricsListener.pendingText)) {
            val textFormat = metricsListener.pendingText.first as Format
            if (!Objects.equals(metricsListener.currentTextFormat, textFormat)) {
                metricsListener.currentTextFormat = textFormat
                metricsListener.reportTrackChange(2, elapsedRealtime, textFormat)
            }
            metricsListener.pendingText = null
        }
        // Values not listed, such as 6 and 8, map to 1. A network event is queued only when the
        // mapped value changes.
        val networkType = when (NetworkTypeMonitor.getInstance(metricsListener.context).getNetworkType()) {
            0 -> 0
            1 -> 9
            2 -> 2
            3 -> 4
            4 -> 5
            5 -> 6
            7 -> 3
            9 -> 8
            10 -> 7
            else -> 1
        }
        if (networkType != metricsListener.networkType) {
            metricsListener.networkType = networkType
            val networkEvent = MetricsBuilders.newNetworkEvent().setNetworkType(networkType)
                .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs)
                .build()
            metricsListener.executor.execute(MetricsReportTask(0, metricsListener, networkEvent))
        }
        if (exoPlayer.getPlaybackState() != 2) {
            metricsListener.seeking = false
        }
        exoPlayer.verifyApplicationThread()
        // The error flag clears once the player has no error. It is set only when flag 10 arrives
        // with an error present; otherwise it keeps its last value.
        if (exoPlayer.playbackInfo.error == null) {
            metricsListener.hasPlayerError = false
        } else if (events.flags.get(10)) {
            metricsListener.hasPlayerError = true
        }
        val playbackState = exoPlayer.getPlaybackState()
        // Seeking takes priority over error, and error over playback states 4, 2 and 3. For state
        // 2, a previous state of 0, 2 or 12 stays 2. State 1 gives 12 unless the state is still 0,
        // and other states keep the previous value.
        val newState = if (metricsListener.seeking) {
            5
        } else if (metricsListener.hasPlayerError) {
            13
        } else if (playbackState == 4) {
            11
        } else if (playbackState == 2) {
            val previousState = metricsListener.state
            if (previousState != 0 && previousState != 2 && previousState != 12) {
                if (!exoPlayer.getPlayWhenReady()) {
                    7
                } else {
                    exoPlayer.verifyApplicationThread()
                    if (exoPlayer.playbackInfo.suppressionReason != 0) 10 else 6
                }
            } else {
                2
            }
        } else if (playbackState == 3) {
            if (!exoPlayer.getPlayWhenReady()) {
                4
            } else {
                exoPlayer.verifyApplicationThread()
                if (exoPlayer.playbackInfo.suppressionReason != 0) 9 else 3
            }
        } else if (playbackState != 1 || metricsListener.state == 0) {
            metricsListener.state
        } else {
            12
        }
        // A state event is queued only on change, and a change also sets reportPending.
        if (metricsListener.state != newState) {
            metricsListener.state = newState
            metricsListener.reportPending = true
            val stateEvent = StateEventBuilders.newPlaybackStateEvent().setState(metricsListener.state)
                .setTimeSinceCreatedMillis(elapsedRealtime - metricsListener.startTimeMs)
                .build()
            metricsListener.executor.execute(MetricsReportTask(3, metricsListener, stateEvent))
        }
        // Release is handled last, after every other report in this batch. The current session is
        // finished first, then all sessions are dropped. Only created ones are reported, and only
        // if a listener is set.
        if (events.flags.get(1028)) {
            val sessionManager = metricsListener.sessionManager
            val releaseEventTime = eventTimeArray.get(1028) as EventTime
            synchronized(sessionManager) {
                val currentSessionId = sessionManager.currentSessionId
                if (currentSessionId != null) {
                    val currentSession = sessionManager.sessions.get(currentSessionId) as Session
                    sessionManager.finishSession(currentSession)
                }
                val iterator = sessionManager.sessions.values.iterator()
                while (iterator.hasNext()) {
                    val session = iterator.next() as Session
                    iterator.remove()
                    if (session.isCreated) {
                        val sessionListener = sessionManager.listener
                        if (sessionListener != null) {
                            sessionListener.onSessionFinished(releaseEventTime, session.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tries m0, then k0, then q0; each runs only if the previous one threw. A failure from q0
     * propagates to the caller.
     */
    override fun h(): Any? {
        val parser = payload as z0_2
        val reader = parser.b
        return try {
            reader as io.sentry.vendor.gson.stream.a_2
            reader.m0()
        } catch (e: Exception) {
            try {
                reader as io.sentry.vendor.gson.stream.a_2
                reader.k0()
            } catch (e1: Exception) {
                reader as io.sentry.vendor.gson.stream.a_2
                reader.q0()
            }
        }
    }

    /**
     * The same provider goes to target first, then payload. If target throws, payload is not
     * called.
     */
    override fun handle(provider: Provider<Any?>) {
        (target as Deferred.DeferredHandler<Any?>).handle(provider)
        (payload as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    /**
     * Nothing is recorded without a period id. A load with no track format throws from
     * checkNotNull.
     */
    override fun invoke(input: Any?) {
        val metricsListener = input as MetricsListener
        val eventTime = target as EventTime
        val periodId = eventTime.periodId
        if (periodId != null) {
            val loadData = payload as MediaLoadData
            val format = checkNotNull(loadData.trackFormat)
            val sessionId = metricsListener.sessionManager.sessionIdFor(eventTime.timeline, periodId)
            val pair = TaggedPair(10, format, sessionId)
            val trackType = loadData.trackType
            // Track types 0 and 2 both become pending video, 1 audio and 3 text. Other types are
            // ignored. A new pair replaces any pending one of the same type.
            if (trackType != 0) {
                if (trackType == 1) {
                    metricsListener.pendingAudio = pair
                    return
                }
                if (trackType != 2) {
                    if (trackType == 3) {
                        metricsListener.pendingText = pair
                    }
                    return
                }
            }
            metricsListener.pendingVideo = pair
        }
    }

    /**
     * Kind 27 schedules a ScopeAction on the scope. Every other kind adds an entry built from the
     * fragment payload.
     */
    override fun l(scope: X_2) {
        when (kind) {
            27 -> {
                val gestureListener = target as io.sentry.android.core.internal.gestures.f_2
                scope.y(ScopeAction(gestureListener, scope, payload as i0, 14))
            }
            else -> {
                val fragment = payload as androidx.fragment.app.I_2
                scope.q(io.sentry.android.fragment.d_2.b(fragment))
            }
        }
    }

    override fun onButtonClick() {
        ChatActivity.s0(target as ChatActivity, payload as com.dordavel.channel.plugin.android.model.rest.File)
    }

    override fun onComplete(completed: Task<Any?>) {
        EnhancedIntentService.b(
            target as EnhancedIntentService?, payload as Intent,
            completed as Task<Void>
        )
    }

    override fun then(completed: Task<Any?>): Any? {
        val provider = target as r_2
        val cacheKey = payload as String
        // Removal is done under the provider's own monitor. The task is returned unchanged, so the
        // chain continues with the same result.
        synchronized(provider) { provider.b.remove(cacheKey) }
        return completed
    }

    /**
     * Each stage is guarded separately so that a crash is reported against the class that caused
     * it. The outer catch attributes anything else to AutoStarter.
     */
    fun initializeSdk() {
        if (CrashGuard.isShielded(AutoStarter::class.java)) return
        try {
            val appId = payload as String
            val appFlag = target as AppSettings?
            val inProcess = appFlag != null && appFlag.enabled
            var provisioned = false
            if (!CrashGuard.isShielded(FeatureSettings::class.java)) {
                try {
                    FeatureSettings.instance.load()
                    provisioned = FeatureSettings.autoInitFlag.isEnabled()
                } catch (t: Throwable) {
                    // A failure here leaves provisioned false, so the start below is skipped.
                    CrashGuard.reportCrash(FeatureSettings::class.java, t)
                }
            }
            // Starting needs both an enabled AppSettings and the auto-init flag. A null target
            // counts as disabled.
            if (!inProcess || !provisioned) return
            val starter = AutoStarter.instance
            if (CrashGuard.isShielded(starter)) return
            try {
                if (AutoStarter.started) return
                // The flag is set before the task is queued, so later calls return early even if
                // queuing throws.
                AutoStarter.started = true
                SdkState.getExecutor().execute(AppIdTask(appId, 1))
            } catch (t: Throwable) {
                CrashGuard.reportCrash(starter, t)
            }
        } catch (t: Throwable) {
            CrashGuard.reportCrash(AutoStarter::class.java, t)
        }
    }
}
