/*
 * Lets one class act as several callback types: `kind` selects the role and `target` holds the
 * object that each role delegates to. The secondary constructors pair a target with a fixed kind:
 * 14 for a function, 12 for a supplier, 10 for a database helper and 15 for an EditText. Each
 * callback method casts `target` to the type its role expects, so calling a method that does not
 * match what was stored fails with ClassCastException.
 */
package app.ui.bridge

import accessibility.ListenerCallback
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import app.bridge2.Flowable
import app.bridge2.StreamSink
import app.bridge3.VennEndpoint
import app.encoding.wrapError
import app.events2.ApiClient
import app.events2.ViewPagerHolder
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.behavior.SwipeDismissBehavior
import coroutines.CancellableContinuation
import database.DatabaseHelper
import emoji.EditTextWatcher
import emoji.EditableFactoryHolder
import flow.FlowWrapper
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import permissions.ErrorReporter
import pricing.DispatchingSupplier
import scheduling.ChannelEmitter
import scheduling.ChannelRequest
import scheduling.ConnectionArray
import scheduling.ConnectionPool
import subscribers.CallbackSubscriber

/**
 * The primary constructor leaves target null, so it has to be set before any delegating method
 * runs.
 */
class DispatchingCallback(
    val kind: Int,
) : Dispatchable, Executable, ListenerCallback, StreamSink, OnFailureListener, OnSuccessListener<Any?> {
    companion object {
        const val KIND_DEFAULT = 0
    }

    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    constructor(function: (Any?) -> Any?) : this(function, 14)

    constructor(disconnectBlock: DispatchingSupplier) : this(disconnectBlock, 12)

    constructor(databaseHelper: DatabaseHelper) : this(databaseHelper, 10)

    /**
     * Wraps the EditText and its registered watcher in an ApiClient that becomes the target, and
     * installs a shared editable factory.
     */
    constructor(editText: EditText) : this(15) {
        val v = ApiClient()
        v.editText = editText
        val textWatcher = EditTextWatcher(editText)
        v.textWatcher = textWatcher
        editText.addTextChangedListener(textWatcher)
        // Double-checked locking creates a single shared EditableFactoryHolder, and the second
        // read inside the lock stops two threads from each creating one.
        val editableFactory: EditableFactoryHolder = EditableFactoryHolder.instance
            ?: synchronized(EditableFactoryHolder.lock) {
                val res = EditableFactoryHolder.instance
                if (res != null) {
                    res
                } else EditableFactoryHolder().also {
                    try {
                        // Passing false loads the class without running its static initializers.
                        EditableFactoryHolder.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EditableFactoryHolder::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class stays unset when it cannot be loaded
                    }
                    // The instance is published only after the class load has been attempted, so
                    // later readers find watcherClass either set or left unset for good.
                    EditableFactoryHolder.instance = it
                }
            }
        editText.setEditableFactory(editableFactory)
        target = v
    }

    override fun call(value: Any): Any {
        when (kind) {
            // Kind 2 turns a channel request into a flow by wrapping an emitter bound to this
            // callback.
            2 -> {
                val request = value as ChannelRequest
                val emitter = ChannelEmitter(this, request)
                try {
                    return FlowWrapper(emitter)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                    // Only unchecked exceptions may leave here, so the failure travels as the cause of an NPE
                    val npe = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    npe.initCause(e)
                    throw npe
                }
            }
            else -> {
                // Every kind other than 2 schedules the request on a pool connection chosen
                // round-robin.
                val poolRequest = value as PoolRequest
                val pool = target as ConnectionPool
                val conns = pool.connections.get() as ConnectionArray
                // An empty connection array falls back to the pool's default connection.
                val conn = if (conns.size == 0) {
                    ConnectionPool.defaultConnection
                } else {
                    // The index increases after each pick, so with 3 connections successive calls
                    // use slots 0, 1, 2, 0 and so on, and the modulo keeps it in range.
                    conns.items[(conns.index++ % conns.size).toInt()]
                }
                return conn.schedule(poolRequest, -1L, TimeUnit.NANOSECONDS)
            }
        }
    }

    override fun call(vararg arguments: Any): Any {
        // Any argument count other than three is rejected before target is touched.
        if (arguments.size != 3) {
            throw IllegalArgumentException("Func3 expecting 3 arguments.")
        }
        return (target as TriFunction).call(arguments[0], arguments[1], arguments[2])
    }

    override fun advanceOrDismiss(view: View): Boolean {
        when (kind) {
            // Kind 4 dismisses the view immediately, without animation, when the behavior allows
            // it.
            4 -> {
                val behavior = target as SwipeDismissBehavior<*>
                if (!behavior.canSwipeDismissView(view)) {
                    return false
                }
                val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                val direction = behavior.swipeDirection
                // The view slides fully off-screen: with width 200 in a left-to-right layout,
                // direction 1 moves it by -200 and direction 0 moves it by +200, while
                // right-to-left layouts reverse this.
                view.offsetLeftAndRight(
                    if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width
                )
                view.alpha = 0f
                // The listener is notified only after the view has been moved and made
                // transparent.
                behavior.listener?.onDismiss(view)
                return true
            }
            else -> {
                // The next index comes from the pager passed as the view, but it is applied to the
                // pager held by target, and true is returned even when pager.r is false.
                val newItemSlot = (view as ViewPager2).currentItem + 1
                val pager = (target as ViewPagerHolder).viewPager as ViewPager2
                if (pager.r) {
                    pager.b(newItemSlot, true)
                }
                return true
            }
        }
    }

    override fun responseType(): Type {
        return target as Type
    }

    /**
     * Returns the subscriber so the caller keeps a handle on the stream it feeds.
     */
    override fun subscribeWithCallback(s: Flowable): Any {
        val stream = CallbackSubscriber(s, 1)
        s.subscribe(VennEndpoint(stream))
        return stream
    }

    /**
     * The exception is wrapped as a failure result and resumes the suspended continuation held in
     * target.
     */
    override fun onFailure(it: Exception) {
        val outcome = wrapError(it)
        val continuation = target as CancellableContinuation
        continuation.resumeWith(outcome)
    }

    override fun onSuccess(o: Any?) {
        val function = target as (Any?) -> Any?
        function(o)
    }
}
