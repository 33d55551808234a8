/*
 * Builds browser custom-tab launch intents, tracks a single mutex-guarded active job, keeps a
 * listener-notifying state value and holds HTTP-style responses, all in one class. Which of these
 * an instance does depends on its constructor, because the same fields hold different types per
 * role. In the intent role `target` is the Intent and `listeners` a SessionOptions. In the job
 * role `listeners` is a Mutex and `extras` the current Job2. In the listener role `listeners` is a
 * CopyOnWriteArrayList and `extras` a lock object. Methods cast fields to their own role's types,
 * so calling one on an instance of another role fails with a cast or null-pointer exception.
 */
package app.util2

import runner.CancellationException2
import locks.Mutex
import options.SessionOptions
import app.bridge3.ChainResult
import app.coroutines2.Job2
import app.signin.util.GenericWrapper
import core.analytics.DispatchRunnable
import customtabs.LocaleHeaders
import customtabs.SessionConfig
import network.HeaderEntry
import tasks.NotifyTask
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class CustomTabsHelper {

    /**
     * Holds the instant-apps extra for intents, whether an equal-state job may replace the current
     * one, whether a state has been set yet, or the response flag, depending on the constructor.
     */
    private var instantApps = false
    /**
     * Holds the share-state extra, the priority of the current job, the last state sent to
     * listeners, or a response status code.
     */
    private var shareState = 0
    var target: Any? = null
    var extras: Any? = null
    var listeners: Any? = null

    /**
     * Job role, where `extras` starts null to mean no active job and `replaceOnEqual` decides
     * whether `updateActiveSession` lets a job with an equal state replace the current one.
     */
    constructor(singleRunner: GenericWrapper, replaceOnEqual: Boolean) {
        target = singleRunner
        instantApps = replaceOnEqual
        listeners = Mutex()
    }

    constructor(context: Context) {
        target = ConfigStore.executor()
        listeners = CopyOnWriteArrayList<StateListenerHolder>()
        // Plain lock object that `getShareState` and `setShareState` synchronize on; `instantApps`
        // stays false so the first `setShareState` call notifies even for state 0.
        extras = Any()
        shareState = 0
        (target as Executor).execute(DispatchRunnable(14, this, context))
    }

    /**
     * Response role, where the header map is stored as given and the header list is kept only as a
     * read-only view.
     */
    constructor(statusCode: Int, data: ByteArray?, header: Map<String, String>?, delta: List<HeaderEntry>?, instantApps: Boolean) {
        shareState = statusCode
        target = data
        listeners = header
        // A null list stays null rather than becoming an empty view.
        val allHeaders = if (delta == null) null else Collections.unmodifiableList(delta)
        extras = allHeaders
        this.instantApps = instantApps
    }

    /**
     * Derives the case-insensitive header map from the entry list, and passes `compressedData` on
     * as the boolean flag.
     */
    constructor(statusCode: Int, socketByteArray: ByteArray?, compressedData: Boolean, response: List<HeaderEntry>?) : this(
        statusCode,
        socketByteArray,
        buildHeaderMap(response),
        response,
        compressedData
    )

    /**
     * Fixes the status at 200 and rebuilds the entry list from the map, so both header forms are
     * present.
     */
    constructor(data: ByteArray?, map: Map<String, String>?) : this(
        200,
        data,
        map,
        buildHeaderList(map),
        false
    )

    /**
     * Intent-builder defaults, with instant apps enabled and share state 0.
     */
    constructor() {
        target = Intent("android.intent.action.VIEW")
        listeners = SessionOptions(29)
        shareState = 0
        instantApps = true
    }

    constructor(session: SessionConfig?) {
        target = Intent("android.intent.action.VIEW")
        listeners = SessionOptions(29)
        shareState = 0
        instantApps = true
        // Ties the intent to the session's browser package and attaches the session binder and
        // optional session id, so the browser can link the tab to that session.
        if (session != null) {
            (target as Intent).setPackage(session.component.packageName)
            val binder = session.binder
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder)
            val sessionId = session.sessionId
            if (sessionId != null) {
                bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId)
            }
            (target as Intent).putExtras(bundle)
        }
    }

    /**
     * Mutates and returns the same Intent on each call, so extras from earlier calls and earlier
     * setters such as `setInitialActivityHeight` stay on it.
     */
    fun buildIntent(): ChainResult {
        val c = target as Intent
        // The custom-tabs protocol recognizes a tab intent by the presence of this key, so it is
        // added with a null binder when no session supplied one.
        if (!c.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            c.putExtras(bundle)
        }
        c.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", instantApps)
        (listeners as SessionOptions)
        c.putExtras(Bundle())
        // Caller extras go in after the defaults, so they override the instant-apps value but not
        // the share state written next.
        val e1 = extras as Bundle?
        if (e1 != null) {
            c.putExtras(e1)
        }
        c.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState)
        // The locale header is added only when the value is non-empty, and an Accept-Language
        // already present in the headers bundle is never overwritten.
        val s = LocaleHeaders.acceptLanguage()
        if (!TextUtils.isEmpty(s)) {
            val bundle2: Bundle = if (c.hasExtra("com.android.browser.headers")) {
                c.getBundleExtra("com.android.browser.headers")!!
            } else {
                Bundle()
            }
            if (!bundle2.containsKey("Accept-Language")) {
                bundle2.putString("Accept-Language", s)
                c.putExtra("com.android.browser.headers", bundle2)
            }
        }
        return ChainResult(c, 9)
    }

    fun getShareState(): Int {
        // Reads under the lock object set by the Context constructor; in other roles `extras` is
        // not that object and this fails.
        synchronized(extras!!) { return shareState }
    }

    /**
     * Clears the slot only if the given job is still the current one, so a finished older job
     * cannot erase a newer job's registration.
     */
    suspend fun releaseSession(job: Job2) {
        val mutex = listeners as Mutex
        mutex.lock()
        try {
            if (job == extras) {
                extras = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Rejects zero and negative heights before touching the intent, and always pairs the height
     * with the same fixed resize behavior value.
     */
    fun setInitialActivityHeight(i: Int) {
        if (i <= 0) {
            throw IllegalArgumentException("Invalid value for the initialHeightPx argument")
        }
        val c = target as Intent
        c.putExtra("androidx.browser.customtabs.extra.INITIAL_ACTIVITY_HEIGHT_PX", i)
        c.putExtra("androidx.browser.customtabs.extra.ACTIVITY_HEIGHT_RESIZE_BEHAVIOR", 1)
    }

    /**
     * With an active current job at state 2, a new state 3 replaces it, state 2 replaces it only
     * when `instantApps` is true, and state 1 returns false. A missing or inactive current job is
     * always replaced.
     */
    suspend fun updateActiveSession(newState: Int, job: Job2): Boolean {
        val mutex = listeners as Mutex
        mutex.lock()
        try {
            val current = extras as Job2?
            if (current == null || !current.isActive()) {
                // no active session
            } else {
                val currentState = shareState
                if (currentState < newState || currentState == newState && instantApps) {
                    // proceed
                } else {
                    return false
                }
            }
            // The old job is cancelled and joined while the mutex is still held, so it has
            // finished before the new job is stored and at most one job stays active.
            if (current != null) {
                current.cancel(CancellationException2(target as GenericWrapper))
                current.join()
            }
            extras = job
            shareState = newState
            return true
        } finally {
            mutex.unlock(null)
        }
    }

    fun setShareState(state: Int) {
        val holders = listeners as CopyOnWriteArrayList<StateListenerHolder>

        // Drop holders whose listener has been garbage collected
        for (holder in holders) {
            // The CopyOnWriteArrayList iterates over a snapshot, so removing cleared holders
            // inside this loop is allowed.
            val weakReference = holder.reference
            if (weakReference.get() == null) {
                holders.remove(holder)
            }
        }

        val iterator: Iterator<StateListenerHolder>
        synchronized(extras!!) {
            // Repeating the current state is ignored only after some state has been set once.
            if (instantApps && shareState == state) {
                return
            }
            instantApps = true
            shareState = state
            iterator = (listeners as CopyOnWriteArrayList<StateListenerHolder>).iterator()
        }

        // Notifies each holder on its own executor outside the lock, using the snapshot taken
        // under it, so holders added afterwards miss this change.
        for (holder in iterator) {
            val task = NotifyTask(holder, 8)
            holder.executor.execute(task)
        }
    }

    companion object {
        var instance: CustomTabsHelper? = null

        /**
         * Synchronized lazy creation, so concurrent first calls build only one instance and the
         * context of the first call is the one used.
         */
        @Synchronized
        fun getInstance(context: Context): CustomTabsHelper? {
            if (instance == null) {
                instance = CustomTabsHelper(context)
            }
            return instance
        }

        /**
         * Builds a case-insensitive TreeMap where later entries win, so "Content-Type: a" followed
         * by "content-type: b" leaves one key mapped to "b".
         */
        private fun buildHeaderMap(list: List<HeaderEntry>?): Map<String, String>? {
            if (list == null) return null
            if (list.isEmpty()) return Collections.emptyMap()
            return TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).also { map ->
                for (entry in list) {
                    map[entry.name] = entry.value
                }
            }
        }

        /**
         * The list follows the map's iteration order, and each entry becomes one HeaderEntry.
         */
        private fun buildHeaderList(map: Map<String, String>?): List<HeaderEntry>? {
            if (map == null) return null
            if (map.isEmpty()) return Collections.emptyList()
            return ArrayList<HeaderEntry>(map.size).also { list ->
                for (entry in map.entries) {
                    list.add(HeaderEntry(entry.key, entry.value))
                }
            }
        }
    }
}
