package app.bridge

// Copies of library and SDK code that the minifier merged into DispatchCallback: Channel.io's
// repository mappers, socket, lifecycle and alarm callbacks, Instagram view, entity key and content
// type check (mapRepo, call, apply 25, getKey, test), Firebase's library version extractors and
// message broadcast continuation, a media group transform (apply 13), Compose's text selection
// adjustment (measureSpan) and the Facebook SDK's feature manager callbacks (onConsentChanged).
// Nothing in the project constructs DispatchCallback; the members reach the libraries' and SDKs'
// internals, so this file stays out of the build. The class stands here as it stood.

import adjust.SelectionHelpers
import android.content.Context
import bootstrap.Bootstrapper
import capture.CaptureFallback
import capture.CaptureManager
import collect.FrozenList
import collect.ListTransforms
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.dordavel.channel.plugin.android.ChannelActionHandler
import com.dordavel.channel.plugin.android.activity.chat.type.ContentType
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.LifecycleController
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramMediaEntity
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback
import com.dordavel.channel.plugin.android.util.AlarmCenter
import com.dordavel.channel.plugin.android.view.integrations.instagram.InstagramView
import events.EventHandler
import features.PairedListFeature
import features.RulesFeature
import functions.Condition
import functions.Operation
import gate.FeatureGate
import guard.CrashShield
import io.channel.plugin.android.model.entity.Entity
import items.ValueHolder
import jobs.JobFeature
import layout.SelectionLayout
import notifications.PushNotificationsCallback
import pipeline.Mapper
import reactive.ActionCallback
import reactive.SingleFunction
import sdk.SdkConfig
import selection.ResizeDefaults
import selection.Selection
import selection.SelectionAdjustment
import settings.AppSettingsManager
import settings.FeatureCallback
import settings.SettingsUtils
import tracks.TrackSource

/**
 * Single callback object whose behaviour is chosen by [kind].
 */
class DispatchCallback(@JvmField val kind: Int) :
    Mapper,
    FeatureCallback,
    EventHandler,
    LibraryVersionComponent.VersionExtractor<Context>,
    Continuation<Any?, Any?>,
    ActionCallback,
    Condition,
    SingleFunction,
    MapStateCallback<Any?, Any?>,
    Operation,
    SelectionAdjustment,
    OnCompleteListener<Any?> {

    override fun mapRepo(o: Any?): Any? {
        return when (kind) {
            19 -> {
                Api.a(o as LoungeRepo)
            }

            20 -> {
                Api.c(o as UserChatsRepo)
            }

            else -> {
                Api.e(o as LoungeRepo)
            }
        }
    }

    override fun call(o: Any?) {
        when (kind) {
            17 -> ChannelActionHandler.c(
                o as SocketStatus,
            )

            22 -> LifecycleController.a(o as Long)
            else -> AlarmCenter.b(o as Throwable)
        }
    }

    override fun apply(o: Any?): Any? {
        return when (kind) {
            // Each group item is mapped with MultiCallback kind 14, which reads MediaEntry.value,
            // and the result is frozen into a list copy.
            13 -> FrozenList.copyOf(ListTransforms.transform((o as TrackSource).getGroup().items, MultiCallback(14)))
            25 -> InstagramView.i(o as InstagramMediaEntity)
            else -> (o as ValueHolder).value
        }
    }

    override fun measureSpan(layout: SelectionLayout): Selection? {
        return SelectionHelpers.adjustFromBoundary(layout, ResizeDefaults.defaultBoundary)
    }

    override fun extract(o: Context): String {
        return when (kind) {
            14 -> FirebaseCommonRegistrar.c(o)
            else -> FirebaseCommonRegistrar.a(o)
        }
    }

    override fun getKey(o: Any?): Any? {
        return (o as Entity).id
    }

    override fun invoke(o: Any?) {
        // Every kind accepts the state without acting on it.
        o as ErrorState2
    }

    override fun onConsentChanged(z: Boolean) {
        when (kind) {
            7 -> if (z) {
                val feature = CaptureManager.instance
                if (!CrashShield.isCrashing(CaptureManager::class.java)) {
                    try {
                        // Without the gate, the fallback runs instead and the started flag is left
                        // untouched.
                        if (!FeatureGate.isAvailable()) {
                            CaptureFallback.run()
                        } else {
                            // The started flag is set before start() so that anything start()
                            // triggers already sees capture as started.
                            CaptureManager.started.set(true)
                            CaptureManager.start()
                        }
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(CaptureManager::class.java, th)
                    }
                }
            }

            8 -> if (z && !CrashShield.isCrashing(RulesFeature::class.java)) {
                try {
                    val instance = RulesFeature.instance
                    if (!CrashShield.isCrashing(instance)) {
                        try {
                            val settings = AppSettingsManager.getAppSettings(SdkConfig.getApplicationId(), false)
                            if (settings != null) {
                                // Rules are only replaced when settings are available, so
                                // previously loaded rules survive a missing settings response.
                                RulesFeature.rules = settings.featureRules
                            }
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(instance, th)
                        }
                    }
                    // Enabled depends only on rules being non-null, not on them being non-empty.
                    if (RulesFeature.rules != null) {
                        RulesFeature.enabled = true
                    }
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(RulesFeature::class.java, th)
                }
            }

            9 -> if (z) {
                val feature = PairedListFeature.instance
                if (!CrashShield.isCrashing(PairedListFeature::class.java)) {
                    try {
                        PairedListFeature.instance.load()
                        // Either list being non-empty enables the feature; load() failing leaves
                        // enabled unchanged.
                        PairedListFeature.enabled = (!PairedListFeature.entries.isEmpty()) || (!PairedListFeature.extraEntries.isEmpty())
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(PairedListFeature::class.java, th)
                    }
                }
            }

            10 -> if (z) {
                Bootstrapper.run()
            }

            else -> if (z) {
                val feature = JobFeature.instance
                if (!CrashShield.isCrashing(JobFeature::class.java)) {
                    try {
                        // The push notification work is handed to a background run, so exceptions
                        // it throws later are not caught by this handler.
                        SettingsUtils.runInBackground(PushNotificationsCallback(18))
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(JobFeature::class.java, th)
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {}

    override fun test(o: Any?): Boolean {
        val contentType = o as ContentType
        val isValid = contentType.isValid()
        return isValid
    }

    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.d(task)
    }
}
