/*
 * Routes callbacks from reactive streams, a Play Services task and an insider callback to static
 * helpers, passing them the three values fixed at construction plus any emitted value. Those
 * values are cast on every call, so the types given at construction must match the branch that
 * runs, or a ClassCastException is thrown at callback time. map and call choose their branch by
 * caseId, while a() and onComplete ignore it and always read the same slots. onComplete chains a
 * second task, launching the review flow only when the stored request succeeded.
 */
package app.consent6

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.pelteno.insider.S_2
import com.pelteno.insider.z_2
import com.dordavel.channel.plugin.android.action.ChatAction
import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem
import com.dordavel.channel.plugin.android.activity.download.DownloadPresenter
import com.dordavel.channel.plugin.android.model.repo.MessageRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.selector.UserSelector
import holders.InsiderHolder
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.model.entity.Form
import listeners.CodedCompleteListener
import rating.ReviewTicket
import reactive.Consumer1
import reactive.Invokable
import reactive.Mapper
import review.ReviewClient
import screens.ReviewHostFragment
import streams.DownloadEvent
import java.util.concurrent.atomic.AtomicInteger

/** One callback object for several small tasks; [caseId] picks the task where an interface is shared. */
@Suppress("UNCHECKED_CAST")
class MultiTaskAdapter(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseId: Int
) : Consumer1, z_2, Mapper,
    OnCompleteListener<Any?>, ApiCaller.SuccessFunction<Any?> {
    // Its library roles (jsoup's node collector, Google's transport runtime event store and its
    // guarded write, media3's track candidates, a future completer's attachment, FirebaseMessaging's
    // token continuation) and Sentry's own callbacks (the scope's session update, the transaction
    // binding, the activity frames measurements) were merged in by the minifier; they are in
    // MultiTaskAdapterLibraryCopies.kt. Nothing in the project calls them.

    override fun a() {
        // first must be a non-null InsiderHolder whose insider is an S_2 and third a d_2 or null,
        // otherwise these casts throw.
        val insider = (first as InsiderHolder).insider as S_2
        val details = third as com.pelteno.insider.d_2?
        insider.m(second as String?, details)
        insider.w(2)
    }

    override fun map(o: Any?): Any? {
        // Only caseId 6 reaches ChatAction.d; every other value, including unexpected ones, falls
        // to the DownloadPresenter branch, so a wrong id shows up there as a cast failure rather
        // than being ignored.
        when (caseId) {
            6 -> {
                val text = third as String?
                val list = o as List<Nothing>?
                return ChatAction.d(first as SendFilesItem?, second as Invokable?, text, list)
            }
            else -> {
                // The emitted DownloadEvent is passed last, after the three values fixed for this
                // adapter instance.
                val event = o as DownloadEvent?
                return DownloadPresenter.b(first as DownloadPresenter?, second as String?, third as String?, event)
            }
        }
    }

    override fun call(o: Any?) {
        // Cases 1, 5 and 10 are explicit; any other id takes the ChatPresenter.z branch, which
        // reads third as the message item and the emitted value as the repository.
        when (caseId) {
            // For example, with caseId 1 the emitted User goes to UserSelector.a together with the
            // two AtomicIntegers and the Invokable held in first, second and third.
            1 -> {
                val user = o as User?
                UserSelector.a(first as AtomicInteger?, second as AtomicInteger?, third as Invokable?, user)
            }
            5 -> {
                val item = o as FileItem?
                ChatAction.e(first as SendFilesItem?, second as Invokable?, third as Invokable?, item)
            }
            10 -> {
                val list = o as List<Nothing>?
                ChatPresenter.f(first as Message?, second as ChatPresenter?, third as String?, list)
            }
            else -> {
                val item = third as ChatMessageItem?
                val repo = o as MessageRepo?
                ChatPresenter.z(first as Form?, second as ChatPresenter?, item, repo)
            }
        }
    }

    /**
     * The argument is not read; success is checked on the task stored in first.
     */
    override fun onComplete(it: Task<Any?>) {
        val request = first as Task<*>
        // On failure nothing happens: no flow is launched and no error is reported.
        if (request.isSuccessful) {
            val result = request.result as ReviewTicket
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the request completes.
            val activity: FragmentActivity = (third as ReviewHostFragment).requireActivity()
            val task = (second as ReviewClient).launchReviewFlow(activity, result)
            // The review flow's own completion is handled by a CodedCompleteListener created with
            // code 29.
            task.addOnCompleteListener(CodedCompleteListener(29))
        }
    }

}
