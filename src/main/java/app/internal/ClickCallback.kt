/*
 * Bundles many small UI, data and WorkManager actions into one zero-argument function object whose
 * integer kind picks the action to run on its stored target. Each call casts target to the type
 * its branch needs, so a kind paired with a wrong target throws ClassCastException. Branches
 * either return a value (a data source, a count, an iterator) or perform a side effect and return
 * Unit.
 */
package app.internal

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Build
import android.provider.Settings

import androidx.work.impl.WorkDatabase_Impl

import com.dorravex.model.shared.product.ProductState

import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.tickets.create.data.TicketRepository
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenViewModel
import io.sentry.Sentry
import io.sentry.SpanStatus

import app.booking.ui.CallbackDispatcher
import app.callback.CompletionCallback
import app.login2.WebViewFragment
import app.fragment.InstagramFeedFragment
import app.fragment.InstagramFeedViewModel
import app.product2.WishlistViewModel
import app.passcode.LockScreenFragment
import app.basket3.BasketSheetFragment
import app.blog.BlogViewModel
import R.ChatController
import app.dispatch2.WorkChain
import app.dispatch2.WorkManagerInstance
import app.dispatch2.WorkScheduling
import app.jobs.JobNamespaces
import app.jobs.SystemJobs
import app.main2.ReadyState
import app.workers.ContinuationProcessor
import blog.BlogFragment
import app.orders.OrderFragment
import app.util.EditorialDialogsKt

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Kind is fixed at construction and is only read when the function is invoked, so building an
 * instance does no work.
 */
class ClickCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * The opt-in is required because buildSerialDescriptor is marked as internal serialization
     * API.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when (kind) {
            // Builds an object-kind descriptor named "kotlin.Unit" with no type parameters,
            // handing element setup to a CallbackDispatcher built from the target and 16.
            0     -> buildSerialDescriptor(
                "kotlin.Unit", StructureKind.OBJECT, *emptyArray(),
                builder = CallbackDispatcher(target as SingletonSerializer<*>, 16),
            )
            1     -> {
                val fragment = target as WebViewFragment
                // The review flow request is asynchronous, so its completion is handed to a
                // CompletionCallback that keeps the task, manager and fragment together under kind
                // 9.
                val reviewManager = EditorialDialogsKt.createReviewManager(fragment.requireActivity())
                val task = reviewManager.requestReviewFlow()
                task.addOnCompleteListener(CompletionCallback(task, reviewManager, fragment, 9))
                Unit
            }
            2     -> HelpCenterViewModel.a(target as HelpCenterViewModel)
            3     -> InboxViewModel.a(target as InboxViewModel)
            4     -> QuestionState.a(target as QuestionState)
            5     -> TicketsScreenViewModel.a(target as TicketRepository)
            6     -> {
                (target as InstagramFeedFragment).parentFragmentManager.R()
                Unit
            }
            7     -> (target as InstagramFeedViewModel).pagedDataSource
            8     -> (target as WishlistViewModel).wishlistDataSource
            9     -> (target as Array<Any?>).iterator()
            10    -> {
                // If the fragment is detached, activity is null and the package extra is put as
                // null.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                (target as LockScreenFragment).startActivity(
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, target.activity?.baseContext?.packageName),
                )
            }
            11    -> (target as BasketSheetFragment).dismiss()
            12    -> (target as BlogViewModel).pagedDataSource
            // Reads from the controller's delegate source on the calling thread.
            13    -> (target as ChatController).delegate.source.read()
            14    -> {
                val continuation = target as WorkChain
                val ids = HashSet<String>()
                // Copies the ids so the cycle scan can mutate its own set without touching the
                // continuation's list.
                ids.addAll(continuation.ids)
                val prerequisites = WorkChain.prerequisiteIds(continuation)
                var hasCycle = false
                val iterator = ids.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        ids.removeAll(continuation.ids)
                        break
                    }
                    // Any own id that is also a prerequisite counts as a cycle; for ids {a, b} and
                    // prerequisites {c, a}, a matches and the branch throws.
                    if (prerequisites.contains(iterator.next())) {
                        hasCycle = true
                        break
                    }
                }
                if (hasCycle) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val workManager = continuation.workManager
                val database = workManager.workDatabase
                // Enqueuing and processing share one transaction, so if either throws,
                // endTransaction in finally rolls both back because setTransactionSuccessful was
                // never reached.
                database.beginTransaction()
                val needsScheduling = try {
                    EditorialDialogsKt.addContinuationToDatabase(database, workManager.configuration, continuation)
                    val processed = ContinuationProcessor.process(continuation)
                    database.setTransactionSuccessful()
                    processed
                } finally {
                    database.endTransaction()
                }
                // Scheduling runs only after the commit, so schedulers see the rows just written,
                // and only when processing reported that work needs it.
                if (needsScheduling) {
                    WorkScheduling.schedule(
                        workManager.configuration,
                        workManager.workDatabase,
                        workManager.schedulers,
                    )
                }
                Unit
            }
            15    -> {
                val manager = target as WorkManagerInstance
                val context = manager.context
                // On API 34 and above, jobs under the namespaced scheduler are cancelled first,
                // then the default scheduler's pending jobs are cancelled one id at a time.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobNamespaces.workScheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = SystemJobs.pendingJobs(context, jobScheduler)
                // A null or empty pending list skips cancellation.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        SystemJobs.cancelJob(jobScheduler, (info as JobInfo).id)
                    }
                }
                val workDatabase = manager.workDatabase
                val dao = workDatabase.workSpecDao()
                // Sentry span around the DAO's database work
                val span = Sentry.getSpan()?.startChild("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
                val roomDatabase = dao.database as WorkDatabase_Impl
                roomDatabase.assertNotSuspendingTransaction()
                val resetStatement = dao.resetStatement
                val statement = resetStatement.acquire()
                // The outer finally returns the acquired statement even if the transaction or span
                // handling throws.
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.G()
                        roomDatabase.setTransactionSuccessful()
                        // The span is marked OK only when the statement succeeds; it is finished
                        // in either case.
                        span?.setStatus(SpanStatus.OK)
                    } finally {
                        roomDatabase.endTransaction()
                        span?.finish()
                    }
                } finally {
                    resetStatement.release(statement)
                }
                // Rescheduling happens after the reset transaction ends, so schedulers read the
                // updated rows.
                WorkScheduling.schedule(manager.configuration, workDatabase, manager.schedulers)
                Unit
            }
            16    -> (target as ReadyState).items.size
            // Yields 0 when there is no product or it has no image list.
            17    -> (target as ProductState).product?.images?.size ?: 0
            18    -> {
                (target as BlogFragment).parentFragmentManager.R()
                Unit
            }
            else  -> (target as OrderFragment).requireActivity()
        }
    }
}
