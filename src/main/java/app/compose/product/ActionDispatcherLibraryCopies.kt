package app.compose.product

import catalog.CatalogEntry
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import coroutines.ChildHandle
import coroutines.Job
import coroutines.JobKey
import coroutines.JobSupport
import fileops.OnErrorAction
import fileops.TerminateException
import flow.SafeCollector
import io.channel.plugin.android.model.web_view.WamEvent
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import scopes.ScopeCoroutine
import screens.ScreenViews
import androidx.compose.runtime.Composer
import app.theme.mapping.Router
import sorting.EntryOrdering

// Library code that the minifier merged into ActionDispatcher (kinds 1, 3, 5, 9, 14): a billing
// catalog's entry order, the restart of a one-argument composable that no project file declares,
// kotlinx.coroutines' flow-collector check, a chat SDK's web-message handler and Kotlin's
// file-copy error handler. They reach the libraries' non-public parts, so
// this file stays out of the build.
internal fun actionDispatcherLibraryCase(kind: Int, receiver: Any?, p1: Any?, p2: Any?): Any? = when (kind) {
        1 -> {
            val a = p1 as CatalogEntry
            val b = p2 as CatalogEntry
            // The cast is kept for its failure on a wrong receiver; ordering reads only the two
            // entries.
            receiver as EntryOrdering
            // Preferred entries sort before the others
            when {
                EntryOrdering.isPreferred(a) && !EntryOrdering.isPreferred(b) -> -1
                EntryOrdering.isPreferred(b) && !EntryOrdering.isPreferred(a) -> 1
                else -> 0
            }
        }
        3 -> ScreenViews.routerScreen(receiver as Router, p1 as Composer, 1)
        5 -> {
            var c = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key

            // Emissions must come from the collector's own coroutine
            val previousChild = (receiver as SafeCollector).collectContext[key]

            // Only the Job element is walked up through ScopeCoroutine parents; stopping at the
            // first non-scope job or the collector's own job lets scoped builders inside the
            // collector still count as the same coroutine.
            if (key === JobKey.INSTANCE) {
                val collectJob = previousChild as Job?
                val result = run {
                    var actual: Job? = element as Job
                    while (actual != null) {
                        if (actual === collectJob || actual !is ScopeCoroutine) break
                        actual = (JobSupport.parentHandle.get(actual) as ChildHandle?)?.parent
                    }
                    actual
                }

                // Reaching null without meeting the collector's job also fails here, unless the
                // collector itself had no job.
                if (result !== collectJob) {
                    error(
                        "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $result, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                    )
                }

                // The job counts toward the match only when the collector had one, keeping the
                // count equal to the number of collector elements.
                if (collectJob != null) {
                    c++
                }
            } else {
                // Any other element that differs from the collector's context yields
                // Int.MIN_VALUE, so the sum no longer matches the element count and the contexts
                // are treated as different.
                c = if (element !== previousChild) {
                    Int.MIN_VALUE
                } else {
                    c + 1
                }
            }
            c
        }
        9 -> ChatActivity.D0(receiver as ChatActivity, p1 as WamEvent, p2 as String)
        14 -> {
            val f = p1 as File
            val e = p2 as IOException
            val onException = receiver as (File, IOException) -> Any?
            if (onException(f, e) == OnErrorAction.TERMINATE) {
                throw TerminateException(f)
            }
            Unit
        }
    else -> Unit
}
