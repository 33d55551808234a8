package com.dorravex.android

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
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
    val pending = (dispatcher.javaClass.getDeclaredField("toRunTrampolined").apply { isAccessible = true }
        .get(dispatcher) as ArrayDeque<*>).filterIsInstance<Runnable>()
    val choreographer = Choreographer.getInstance()
    set(dispatcher, "choreographer", choreographer)
    set(dispatcher.frameClock, "choreographer", choreographer)
    set(dispatcher, "scheduledFrameDispatch", false)
    set(dispatcher, "scheduledTrampolineDispatch", false)
    set(dispatcher, "toRunOnFrame", mutableListOf<Choreographer.FrameCallback>())
    set(dispatcher, "toRunTrampolined", ArrayDeque<Runnable>())
    pending.forEach { dispatcher.dispatch(EmptyCoroutineContext, it) }
}
