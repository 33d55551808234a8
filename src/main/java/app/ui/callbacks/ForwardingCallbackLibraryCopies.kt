package app.ui.callbacks

// Copies of library internals that the minifier merged into ForwardingCallback (the chat SDK's
// boot, push, reactions, search and view callbacks, Firebase messaging's task continuations and
// completion listener, media and coroutine internals). Nothing in the project constructs
// ForwardingCallback for these; they reach the libraries' non-public parts, so this file stays
// out of the build. The interfaces and methods are kept as they stood in ForwardingCallback.

import app.lambda.LambdaWrapper
import app.booking.ui.CallbackDispatcher
import app.booking.ui.DispatchLambda
import app.handlers.ValueHandler
import app.productpage.ProductStringMatcher
import app.store.locations.StoreLocationsFragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.dordavel.channel.plugin.android.activity.chat.dialog.OnReactionsTabChangeListener
import com.dordavel.channel.plugin.android.activity.chat.dialog.ReactionsDialog
import com.dordavel.channel.plugin.android.activity.chat.model.UploadCountProgress
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HandlingButtonView
import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.UserMessageTextView
import com.dordavel.channel.plugin.android.activity.chat.viewholder.UploadStateHolder
import com.dordavel.channel.plugin.android.base.AbstractPresenter
import com.dordavel.channel.plugin.android.component.bezier.BezierButton
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.LifecycleController
import com.dordavel.channel.plugin.android.model.repo.MessageRepo
import com.dordavel.channel.plugin.android.model.repo.PackageRepo
import com.dordavel.channel.plugin.android.network.RestSubscriber
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.User
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.push.ChannelPushClient
import com.dordavel.channel.plugin.android.util.HeightProcessor
import com.dordavel.channel.plugin.android.util.TimeUtils
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener
import com.dordavel.channel.plugin.android.view.layout.WatchedEditText
import com.dordavel.channel.plugin.android.view.text_field.ChSearchView
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView
import io.channel.plugin.android.model.color.BubbleColorSet
import io.channel.plugin.android.view.base.ChProgressBar
import java.io.IOException
import java.util.concurrent.ScheduledFuture

private class ForwardingCallbackLibraryCases(
    val target: Any,
    val type: Int,
) : Qn.b_2, C1.j_2, a3.w_2, h.b_2, OnSuccessListener<Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?>,
    ll.b_2, OnReactionsTabChangeListener, ll.n_2, BootCallback, EditTextChangedListener, e3.l {
    override fun call_2(v: Any?): Any? {
        return Api.b(target as BootConfig, v as PackageRepo)
    }

    override fun onComplete(bootStatus: BootStatus?, v: User?) {
        ChannelPushClient.a(target as Activity, bootStatus, v)
    }

    /**
     * Each type code casts target and v to fixed classes; a mismatched pair throws
     * ClassCastException at call time.
     */
    override fun call(v: Any?) {
        when (type) {
            13 -> (target as RestSubscriber).onNext(v as MessageRepo)
            15 -> HandlingButtonView.a(target as HandlingButtonView, v as BubbleColorSet)
            16 -> UserMessageTextView.b(target as UserMessageTextView, v as BubbleColorSet)
            17 -> (target as ChProgressBar).setProgress((v as Int))
            18 -> UploadStateHolder.b(
                target as UploadStateHolder,
                v as UploadCountProgress,
            )

            19 -> (target as AbstractPresenter).handleAction(v as ActionType)
            20 -> BezierButton.a(target as BezierButton, v as Language)
            22 -> LifecycleController.b(
                target as LifecycleController,
                (v as Long),
            )

            24 -> HeightProcessor.a(target as HeightProcessor, v as hl.h_2)
            25 -> TimeUtils.a(target as TimeUtils.OnWaitSuccessListener, (v as Int))
            26 -> WatchedEditText.a(target as WatchedEditText, v as Language)
            else -> AttachmentVideoPlayerView.g(target as AttachmentVideoPlayerView, v as Long)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            10 -> com.google.firebase.messaging.C_2.b(target as Intent)
            11 -> (target as com.google.firebase.messaging.E_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun b(v: Any?): Int {
        val filter = v as a3.n_2
        val fc = target as M2.q_2
        // The filter's b must match either fc.n or the value derived from fc, and both checks c
        // and d must pass to return 1.
        val isParentMode = filter.b == fc.n || filter.b == a3.x_2.b(fc)
        return if (isParentMode && filter.c(fc, false) && filter.d(fc)) 1 else 0
    }

    override fun c(extras: Int, data: M2.V_2, mask: IntArray): e9.e0_2 {
        val builder = e9.K_2.l()
        // One entry per index below data.a, so mask must hold at least data.a values or indexing
        // fails.
        for (index in 0 ..< data.a) {
            builder.a(e3.f_2(extras, data, index, (target as e3.i_2), mask[index]))
        }
        return builder.g()
    }

    override fun h(completer: C1.i_2): Any {
        val deferred: Op.x0_2 = target as Op.I_2
        // Completion of the deferred is forwarded to the completer through the wrapper; the
        // returned string only labels the future.
        deferred.invokeOnCompletion(LambdaWrapper(16, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    override fun onTabChanged(type: Int) {
        ReactionsDialog.f(target as ReactionsDialog, type)
    }

    override fun onWatchedTextChanged(s: String) {
        ChSearchView.a(target as ChSearchView, s)
    }

    /**
     * The result Bundle is checked in order: registration_id, then unregistered, then error; the
     * first key present wins.
     */
    override fun then(task: Task<Any?>): Any? {
        val result = task.getResult(IOException::class.java) as Bundle?
        if (result != null) {
            val registrationId = result.getString("registration_id")
            if (registrationId != null) {
                return registrationId
            }
            val unregistered = result.getString("unregistered")
            if (unregistered != null) {
                return unregistered
            }
            val error = result.getString("error")
            // An error of "RST" is reported as INSTANCE_ID_RESET, any other error text is rethrown
            // as is.
            if ("RST" == error) {
                throw IOException("INSTANCE_ID_RESET")
            } else if (error != null) {
                throw IOException(error)
            } else {
                R0.c_2.Z("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        } else {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
    }
}
