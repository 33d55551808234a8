package com.dorravex.android

import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import org.robolectric.Shadows.shadowOf
import kotlin.coroutines.EmptyCoroutineContext

/**
 * For a test that starts Compose screens after another test did in the same JVM: Compose's UI
 * dispatcher (process-wide) keeps the Choreographer and the pending dispatches of the first test,
 * while Robolectric gives each test a new main-thread Choreographer and looper queue, so later
 * tests' compositions would never get a frame (no recomposition, no collected state). Points the
 * dispatcher and its frame clock at this test's Choreographer and drops the first test's frames.
 */
fun composeOnThisTestsChoreographer() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    fun set(target: Any, name: String, value: Any?) =
        target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
    // Coroutines resumed on the dispatcher that the first test's looper never ran are handed on
    // to this test's looper, not dropped (dropped, a later test's splash stopped recomposing).
    // Swapped under the dispatcher's lock: the first test's background work may still dispatch.
    val lock = dispatcher.javaClass.getDeclaredField("lock").apply { isAccessible = true }.get(dispatcher)
    val pending = synchronized(lock) {
        val pending = (dispatcher.javaClass.getDeclaredField("toRunTrampolined").apply { isAccessible = true }
            .get(dispatcher) as ArrayDeque<*>).filterIsInstance<Runnable>()
        val choreographer = Choreographer.getInstance()
        set(dispatcher, "choreographer", choreographer)
        set(dispatcher.frameClock, "choreographer", choreographer)
        set(dispatcher, "scheduledFrameDispatch", false)
        set(dispatcher, "scheduledTrampolineDispatch", false)
        set(dispatcher, "toRunOnFrame", mutableListOf<Choreographer.FrameCallback>())
        set(dispatcher, "toRunTrampolined", ArrayDeque<Runnable>())
        pending
    }
    pending.forEach { dispatcher.dispatch(EmptyCoroutineContext, it) }
    restartGlobalSnapshotNotifier()
}

/**
 * Compose's global snapshot notifier (GlobalSnapshotManager: a write observer that sends once,
 * setting its `sent` flag, and a coroutine on the UI dispatcher that clears the flag and sends the
 * apply notifications) is started once per JVM. Once a send of an earlier test was never consumed
 * (its coroutine's resumption lost with that test's looper queue), `sent` stays set: state written
 * outside composition (the splash's collected ViewState) no longer recomposes, and the test stalls
 * with all threads idle. Drops the old observer and lets this test's first setContent start a new one.
 */
private fun restartGlobalSnapshotNotifier() {
    val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
    val snapshots = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
    fun static(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
    synchronized(static(snapshots, "lock").get(null)) { static(snapshots, "globalWriteObservers").set(null, emptyList<Any>()) }
    (static(manager, "started").get(null) as AtomicBoolean).set(false)
    (static(manager, "sent").get(null) as AtomicBoolean).set(false)
}

/** Runs the main looper a quarter second at a time until [done] holds, for at most 100 s. */
fun settle(done: () -> Boolean) {
    for (round in 0 until 400) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        if (done()) return
        Thread.sleep(50)
    }
}
