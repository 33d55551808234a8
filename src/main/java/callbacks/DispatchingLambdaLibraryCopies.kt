package callbacks

// Copies of library code that the minifier merged into DispatchingLambda's invoke(): Compose's
// restart lambdas, scroll, pager, semantics, alignment-line, layout-coordinates and draw internals
// (1-5, 8, 10-19, 21, 22, 25, 26), Navigation's back stack entry (6), a coroutine job's cancel and a
// request retry loop over a scheduled executor (9, 23), a CancellationSignal (24) and Sentry's replay
// timestamp (default). Nothing in the project constructs DispatchingLambda with these types; they
// reach the libraries' internals, so this file stays out of the build. The branches are kept as
// they stood in DispatchingLambda.

import android.os.CancellationSignal
import androidx.compose.ui.semantics.SemanticsConfiguration
import b0.w_2
import d0.x_2
import d0.y_2
import app.compose.components.s0_2
import app.compose.components.t0_2
import flow.FlowCollectorHolder
import h1.h_2
import h1.s
import h1.u_2
import io.sentry.android.replay.ReplayIntegration
import java.util.Date
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import n0.W0_2
import p1.g_2
import request.RequestFailure
import request.RequestResult
import retry.RetryConfig
import tasks.DispatchingRunnable
import x0.i_2
import H0.B_2
import J0.e_2
import Qp.j_2
import Rp.r0_2
import T.D_2
import T.E_2
import T.N_2
import T.b0_2
import T0.G_2
import U.p_2
import U.z_2
import U3.X_2
import V.P_2
import W3.a1_2
import X0.n_2
import Z.F0_2
import Z.Q_2
import Z0.E0_2
import Z0.J_2
import Z0.i0
import a1.v0_2
import a1.w0
import a1.x0_2

class DispatchingLambdaLibraryCopies(@JvmField val caller: Any?, @JvmField val id: Int) {
    fun invoke(obj: Any?): Any? {
        when (id) {
            1 -> return B1.a_2(caller as E_2, 3)
            2 -> return B1.a_2(caller as N_2, 5)
            3 -> {
                val registry = caller as i_2?
                return registry?.b(obj) ?: true
            }
            4 -> {
                val throwable = obj as Throwable?
                val owner = caller as G_2
                val continuation = owner.c
                if (continuation != null) {
                    continuation.k(throwable)
                }
                // Cleared after resuming so a later call cannot resume the same continuation
                // twice.
                owner.c = null
                return Unit
            }
            5 -> {
                // Delta is negated on entry and negated again on return, so the caller sees
                // consumed scroll in its own sign.
                var delta = -(obj as Number).toFloat()
                val state = caller as z_2
                // Scrolling toward an edge that cannot move any further consumes nothing.
                if (delta < 0.0f && !state.d() || delta > 0.0f && !state.c()) {
                    delta = 0.0f
                } else {
                    if (!(Math.abs(state.o) <= 0.5f)) {
                        O.a_2.c("entered drag with non-zero pending scroll")
                    }
                    state.o += delta
                    // Sub-half-pixel remainders stay pending and are not applied to layout.
                    if (Math.abs(state.o) > 0.5f) {
                        val pending = state.o
                        val rounded = wo.c_2.b(pending)
                        val layoutInfoState = state.d
                        var measureResult = (layoutInfoState.getValue() as p_2).d(rounded, !state.a)
                        if (measureResult != null) {
                            val approach = state.b
                            if (approach != null) {
                                val approachResult = approach.d(rounded, true)
                                if (approachResult != null) {
                                    state.b = approachResult
                                } else {
                                    // If the approach pass cannot take the offset, the fast path
                                    // is abandoned and a full remeasure is requested.
                                    measureResult = null
                                }
                            }
                        }
                        if (measureResult != null) {
                            state.f(measureResult, state.a, true)
                            D_2.o(state.u)
                            state.h(pending - state.o, measureResult)
                        } else {
                            val remeasurement = state.h
                            if (remeasurement != null) {
                                remeasurement.m()
                            }
                            state.h(pending - state.o, layoutInfoState.getValue() as p_2)
                        }
                    }
                    // Any leftover beyond 0.5 is removed from the consumed delta, e.g. delta 10
                    // with 3 left pending reports 7 consumed.
                    if (!(Math.abs(state.o) <= 0.5f)) {
                        delta -= state.o
                        state.o = 0.0f
                    }
                }
                return -delta
            }
            6 -> {
                val backStackEntry = obj as U3.m
                val destination = backStackEntry.b
                if (destination != null) {
                    backStackEntry.a()
                    val navigator = caller as X_2
                    val newDestination = navigator.c(destination)
                    if (newDestination != null) {
                        // Returns the same entry when the navigator keeps the destination,
                        // avoiding a new entry.
                        if (newDestination == destination) {
                            return backStackEntry
                        }
                        val navigatorState = navigator.b()
                        val arguments = newDestination.b(backStackEntry.a())
                        val controller = navigatorState.h
                        return io.sentry.hints.i_2.a(controller.a, newDestination, arguments, controller.j(), controller.p)
                    }
                }
                return null
            }
            8 -> {
                val floatValue = (obj as Number).toFloat()
                val scope = caller as P_2
                val pageSize = scope.b.n()
                val pagerState = scope.b
                // Converts pixels to whole pages; a zero page size yields 0 pages instead of
                // dividing by zero.
                val pages = wo.c_2.b(if (pageSize != 0) floatValue / pagerState.n() else 0.0f)
                val page = pagerState.i(pagerState.j() + pages)
                pagerState.s.x(page)
                return Unit
            }
            9 -> {
                ((caller as FlowCollectorHolder).job as r0_2).d(null)
                return Unit
            }
            10 -> {
                (caller as a1_2).a.p(null, false)
                return Unit
            }
            11 -> {
                val receiver = obj as u_2
                val key = d0.z_2.c
                val info = y_2(Q_2.Cursor, (caller as d0.m).a(), x_2.Middle, true)
                (receiver as SemanticsConfiguration).h(key, info)
                return Unit
            }
            12 -> {
                val matrix = (obj as B_2).a
                val coordinates = caller as X0.t_2
                if (coordinates.i()) {
                    X0.h0.g(coordinates).T(coordinates, matrix)
                }
                return Unit
            }
            13 -> {
                var floatValue = (obj as Number).toFloat()
                val scrollState = caller as F0_2
                val offset = scrollState.a
                val target = offset.w() + floatValue
                val maxOffset = scrollState.b
                // Clamps the target to [0, max], e.g. offset 90, max 100, delta 30 consumes only
                // 10.
                if (target > maxOffset.w()) {
                    floatValue = maxOffset.w() - offset.w()
                } else if (target < 0.0f) {
                    floatValue = -offset.w()
                }
                offset.x(offset.w() + floatValue)
                return floatValue
            }
            14 -> {
                val childOwner = obj as Z0.a_2
                if (childOwner.K()) {
                    if (childOwner.a().b) {
                        childOwner.I()
                    }
                    val iterator = childOwner.a().i.entries.iterator()
                    val alignmentLines = caller as J_2
                    while (iterator.hasNext()) {
                        val entry = iterator.next() as Map.Entry<*, *>
                        J_2.a(alignmentLines, entry.key as n_2, (entry.value as Number).toInt(), childOwner.f())
                    }
                    // Walks from the child's parent coordinator up to the owner's own coordinator,
                    // merging alignment lines at each level.
                    var coordinator: i0 = childOwner.f().n!!
                    while (coordinator != (alignmentLines.a as Z0.a_2).f()) {
                        for (line in alignmentLines.b(coordinator).keys as Set<n_2>) {
                            J_2.a(alignmentLines, line, alignmentLines.c(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.n!!
                    }
                }
                return Unit
            }
            15 -> return B1.a_2(caller as a1.r0_2, 7)
            16 -> {
                // The flag makes this fire only once across all invocations.
                if (v0_2.b.compareAndSet(false, true)) {
                    (caller as j_2).l(Unit)
                }
                return Unit
            }
            17 -> {
                val drawScope = obj as e_2
                val canvas = drawScope.a0().n()
                val onDraw = (caller as w0).d
                if (onDraw != null) {
                    onDraw.invoke(canvas, drawScope.a0().c as K0.c_2)
                }
                return Unit
            }
            18 -> {
                val node = obj as p1.m
                val scope = node.b
                if (scope != null) {
                    // Detaches the node's scope once before removing it from the owner's list.
                    node.a(scope)
                    node.b = null
                }
                val owner = caller as x0_2
                val nodes = owner.d
                val items = nodes.a
                val size = nodes.c
                var index = 0
                // Linear search by equality; index -1 means the node was not in the list.
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if ((items[index] as E0_2?) == node) {
                        break
                    }
                    index++
                }
                val remaining = owner.d
                if (index >= 0) {
                    remaining.l(index)
                }
                // Runs the owner's callback once the list becomes empty.
                if (remaining.c == 0) {
                    owner.b.invoke()
                }
                return Unit
            }
            19 -> {
                (caller as w_2).a(obj as g_2)
                return Unit
            }
            21 -> {
                (obj as Number).toFloat()
                return t0_2.a(caller as t0_2).Z(s0_2.a)
            }
            22 -> {
                val offset = Q7.b_2.i((obj as x1.c_2).j0(((caller as W0_2).getValue() as x1.f_2).a), 0)
                return x1.j_2(offset)
            }
            23 -> {
                val result = obj as RequestResult
                val retryConfig = (caller as FlowCollectorHolder).retryConfig as RetryConfig
                if (result is RequestFailure) {
                    val attemptCounter = retryConfig.attemptCounter as AtomicInteger
                    var attempts = attemptCounter.get()
                    var maxAttempts: Int
                    // CAS loop reserves one attempt slot; it stops once the counter reaches
                    // maxAttempts, so concurrent failures never exceed the limit.
                    while (true) {
                        maxAttempts = retryConfig.maxAttempts
                        if (attempts >= maxAttempts || attemptCounter.compareAndSet(attempts, attempts + 1)) {
                            break
                        }
                        attempts = attemptCounter.get()
                    }
                    if (attempts < maxAttempts) {
                        val holder = caller as FlowCollectorHolder
                        val config = holder.retryConfig as RetryConfig
                        val baseDelay = config.baseDelayMillis
                        // A base of 1.0 makes the power always 1, so the delay equals
                        // baseDelayMillis for every attempt.
                        val delay = Math.max((Math.pow(1.0, (config.attemptCounter as AtomicInteger).get().toDouble()) * baseDelay).toLong(), baseDelay)
                        val unit = TimeUnit.MILLISECONDS
                        // Scheduling is serialised on the holder.
                        synchronized(holder) {
                            (holder.executor as ScheduledThreadPoolExecutor).schedule(DispatchingRunnable(holder, 24), delay, unit)
                        }
                        return Unit
                    }
                }
                // getAndSet(null) delivers the final result to the callback at most once, even if
                // several threads finish.
                val callback = ((caller as FlowCollectorHolder).callbackRef as AtomicReference<Any?>).getAndSet(null) as ((Any?) -> Any?)?
                if (callback != null) {
                    callback.invoke(result)
                }
                return Unit
            }
            24 -> {
                // Cancels only when a throwable is passed; a null completion leaves the signal
                // alone.
                if (obj as Throwable? != null) {
                    (caller as CancellationSignal).cancel()
                }
                return Unit
            }
            25 -> {
                s.i(obj as u_2, (caller as h_2).a)
                return Unit
            }
            26 -> {
                (obj as MutableList<Any?>).add((caller as b0_2).invoke() as Float?)
                // Returns true so the caller keeps iterating.
                return true
            }
            else -> {
                val newTimestamp = obj as Date
                val integration = caller as ReplayIntegration
                val captureStrategy = integration.l_2
                if (captureStrategy != null) {
                    // The segment id is advanced before the new timestamp is applied.
                    val segmentId = (captureStrategy as io.sentry.android.replay.capture.c_2).i() + 1
                    captureStrategy.k(segmentId)
                }
                val currentStrategy = integration.l_2
                if (currentStrategy != null) {
                    (currentStrategy as io.sentry.android.replay.capture.c_2).l(newTimestamp)
                }
                return Unit
            }
        }
    }
}
