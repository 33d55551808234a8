/*
 * Adapts one stored value to many callback interfaces: each interface method casts object to the
 * type it needs and delegates to it. A handler therefore works only for the interfaces that match
 * what it was built with, and a mismatch throws ClassCastException. The secondary constructors fix
 * the type tag for a given wrapped value, while the Int-only constructor builds a fresh value
 * through initialState. The tag itself is read only by toString and initialState.
 */
package app.consent5

import android.content.res.Resources
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import chars.CharConstants
import com.google.android.gms.tasks.OnCanceledListener
import androidx.core.view.accessibility.AccessibilityViewCommand
import compat.Api28Impl
import compat.BaseImpl
import transcoding.LazyDrawableResource
import emission.EmittingObserver
import emission.LatestValueHolder
import events.ConsentEventListener
import fragments.FragmentTreeNode
import fragments.TrackedFragment
import rx.functions.Action0
import functions.Consumer
import functions.Mapper
import java.util.concurrent.CompletableFuture
import graph.GraphClientFactory
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import language.UpdateLanguage
import androidx.emoji2.text.EmojiCompat
import loadstate.ConstantState
import loadstate.LoadStateCallback
import locator.ClassLocator
import rx.internal.operators.NotificationLite
import notification.UnsubscribingAction
import transcoding.TranscodeOptions
import pager.PagerAccessibilityHelper
import parsing.PooledParser
import transcoding.ManagedResource
import rx.Scheduler
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import textview.TextViewWrapper
import transcoding.Transcoder
import java.util.ArrayDeque
import java.util.HashSet
import java.util.Optional
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation

class ConsentHandler(
    var `object`: Any?,
    val type: Int
) : Transcoder, FragmentTreeNode, ConsentEventListener, Mapper, AccessibilityViewCommand, Callback<Any?>, Converter<Any?, Any>, Consumer,
    OnCanceledListener {
    constructor(type: Int, flag: Boolean) : this(null, type)

    constructor(type: Int) : this(initialState(type), type)

    constructor(usercentricsSDK: UsercentricsInstance) : this(usercentricsSDK, 6)

    constructor(shopifyGraphClientFactory: GraphClientFactory) : this(shopifyGraphClientFactory, 18)

    constructor(classLocator: ClassLocator) : this(classLocator, 15)

    constructor(updateLanguage: UpdateLanguage) : this(updateLanguage, 0)

    constructor(view: TextView) : this(TextViewWrapper(view), 19)

    override fun descendants(): Set<Any?> {
        // The set is sized to the fragment count because at most one manager is added per
        // fragment; fragments without a manager are skipped, and repeated managers collapse in the
        // HashSet.
        val fragments = (`object` as TrackedFragment).descendantFragments() as Set<TrackedFragment>
        val result = HashSet<Any?>(fragments.size)
        for (fragment in fragments) {
            val manager = fragment.manager
            if (manager != null) {
                result.add(manager)
            }
        }
        return result
    }

    /**
     * Retrofit calls this for any HTTP response, so error statuses also complete the future
     * normally with the Response rather than exceptionally.
     */
    override fun onResponse(p0: Call<Any?>, p1: Response<Any?>) {
        (`object` as CompletableFuture<Any?>).complete(p1)
    }

    override fun onFailure(p0: Call<Any?>, p1: Throwable) {
        (`object` as CompletableFuture<Any?>).completeExceptionally(p1)
    }

    override fun onEvent(event: ConsentEvent) {
        (`object` as UsercentricsInstance).handleEvent(event)
    }

    override fun transcode(p1: ManagedResource?, p2: TranscodeOptions?): ManagedResource? = if (p1 != null) {
        // Non-null input is wrapped lazily with the stored Resources, and the options are not
        // read.
        LazyDrawableResource(`object` as Resources, p1)
    } else {
        null
    }


    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // The target page is one before the current item of the view passed in, so 3 becomes 2,
        // and the smooth scroll goes to the helper's pager. True is returned even when user input
        // is disabled and nothing moves.
        val item = (view as ViewPager2).currentItem - 1
        val pager = (`object` as PagerAccessibilityHelper).pager as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(item, true)
        }
        return true
    }

    override fun call(p0: Any?) {
        p0 as EmittingObserver
        val v = (`object` as LatestValueHolder).latest
        synchronized(p0) {
            when {
                // Only the first call for an observer replays, and never while another emission is
                // in progress.
                !p0.first || p0.emitting -> return

                else -> {
                    p0.first = false
                    // Emitting is claimed only when there is a value to send; a null latest value
                    // just clears first and leaves the observer free.
                    p0.emitting = v != null
                }
            }
        }
        if (v == null) return
        // skipValue being true means v has not been sent yet. The order is therefore v first, then
        // each drained batch in queue order, with null entries skipped.
        var skipValue = true
        var list: List<*>? = null
        try {
            while (true) {
                if (list != null) {
                    for (d in list) {
                        if (d != null) {
                            NotificationLite.accept(p0.observer, d)
                        }
                    }
                }
                if (skipValue) {
                    NotificationLite.accept(p0.observer, v)
                    skipValue = false
                }
                synchronized(p0) {
                    // The queue is taken and emptied under the same lock that clears emitting, so
                    // the empty check and the release of emitting happen together.
                    list = p0.queue
                    p0.queue = null
                    if (list == null) {
                        p0.emitting = false
                        return
                    }
                }
            }
        } catch (th: Throwable) {
            // Clearing emitting before rethrowing keeps a failed delivery from leaving the
            // observer marked as emitting.
            synchronized(p0) { p0.emitting = false }
            throw th
        }
    }


    override fun map(p1: Any?): Any {
        p1 as Action0
        // Each call creates its own worker and returns it so the caller can unsubscribe it; the
        // wrapped action holds the same worker.
        val worker = (`object` as Scheduler).createWorker()
        worker.schedule(UnsubscribingAction(p1, worker))
        return worker
    }

    fun loadedState(): State<Boolean> {
        // EmojiCompat.get throws if EmojiCompat was never initialised. Without a completed load, a
        // mutable false state goes to the init callback, along with this handler, to be updated
        // later.
        val loader = EmojiCompat.get()
        if (loader.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return ConstantState(true)
        }
        val state = mutableStateOf(false)
        loader.registerInitCallback(LoadStateCallback(state, this))
        return state
    }

    override fun convert(p0: Any?): Any {
        // A null conversion result becomes Optional.empty instead of null.
        return Optional.ofNullable((`object` as Converter<ResponseBody, *>).convert(p0 as ResponseBody))
    }

    /**
     * Synchronized because the pooled ArrayDeque is not thread-safe; input and output are cleared
     * so a pooled parser keeps no references to past work.
     */
    @Synchronized
    fun recycle(parser: PooledParser?) {
        parser!!.input = null
        parser.output = null
        (`object` as ArrayDeque<PooledParser?>).offer(parser)
    }

    override fun toString(): String = when (type) {
        5 -> "${super.toString()}{fragment=${`object` as TrackedFragment}}"
        else -> super.toString()
    }

    override fun onCanceled() {
        (`object` as Continuation<Any?>).resumeWith(Result.failure(CancellationException()))
    }

    companion object {
        /**
         * Type 2 picks Api28Impl on SDK 28 and above and BaseImpl below it. Any type other than 2
         * and 8 gets an empty ArrayDeque, the pool that recycle offers parsers to.
         */
        private fun initialState(type: Int): Any {
            return when (type) {
                2 -> if (Build.VERSION.SDK_INT >= 28) {
                    Api28Impl(26)
                } else {
                    BaseImpl(26)
                }


                8 -> AtomicInteger(0)
                else -> {
                    // Reading the field makes sure CharConstants is initialised
                    val chars = CharConstants.CHARS
                    ArrayDeque<Any>(0)
                }
            }
        }
    }
}
