package app.productlist

// Copies of library internals that the minifier merged into IndexedFlowCollector's dispatch
// (Compose/image-loader size conversion, a flow collector's cancellation check, a paging
// producer, the Tordanix SDK's DataStore preference reads and DataStore's state check). Nothing
// in the project constructs these modes; they reach the libraries' non-public parts, so this file
// stays out of the build. The branches are kept as
// they stood in `IndexedFlowCollector.emit`'s `when`.

import Rp.n0_2
import app.tordanix.events.SessionKeys
import app.util.AppUtils
import app.search3.ForwardingFunction
import kotlin.coroutines.coroutineContext
import r2.Y_2
import r2.a0_2
import r2.i0
import r2.j0_2

internal suspend fun indexedFlowCollectorLibraryCase(delegate: Rp.k_2<Any?>, mode: Int, value: Any?) {
        when (mode) {
            1 -> {
                val packedValue = (value as G0.e_2).a
                // An unspecified size maps to V4.i_2.c; a size under half a pixel on either axis emits nothing.
                val size = if (packedValue == 9205357640488583168L) {
                    V4.i_2.c
                } else if (G0.e_2.d(packedValue) >= 0.5f && G0.e_2.b(packedValue) >= 0.5f) {
                    val width = G0.e_2.d(packedValue)
                    val height = G0.e_2.b(packedValue)
                    // An infinite or NaN axis becomes V4.b_2.a instead of a converted size, so
                    // each axis is handled on its own.
                    V4.i_2(
                        if (!width.isInfinite() && !width.isNaN()) V4.a_2(wo.c_2.b(G0.e_2.d(packedValue))) else V4.b_2.a,
                        if (!height.isInfinite() && !height.isNaN()) V4.a_2(wo.c_2.b(G0.e_2.b(packedValue))) else V4.b_2.a
                    )
                } else {
                    null
                }
                if (size != null) {
                    delegate.emit(size)
                }
            }
            2 -> {
                val constraints = (value as x1.a_2).a
                // When k is true, nothing is emitted.
                val size = if (x1.a_2.k(constraints)) {
                    null
                } else {
                    V4.i_2(
                        if (x1.a_2.d(constraints)) V4.a_2(x1.a_2.h(constraints)) else V4.b_2.a,
                        if (x1.a_2.c(constraints)) V4.a_2(x1.a_2.g(constraints)) else V4.b_2.a
                    )
                }
                if (size != null) {
                    delegate.emit(size)
                }
            }
            3 -> {
                Op.E_2.o(coroutineContext)
                delegate.emit(value)
            }
            5 -> {
                val producer = value as W3.H_2
                val result = Rp.E_2(
                    Rp.G_2(producer.b.f as n0_2, W3.F_2(producer, null)),
                    W3.G_2(producer, null, 0)
                )
                delegate.emit(W3.z0_2(result, producer.a.b, producer.a.c, ForwardingFunction(producer, 4)))
            }
            7 -> {
                // A missing key (null) counts as true; only a stored false emits false.
                delegate.emit((value as u2.c_2).c(SessionKeys.h) != false)
            }
            8 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.k))
            }
            9 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.e))
            }
            10 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.f))
            }
            11 -> {
                // A missing key is parsed as "[]", an empty JSON array.
                val analyticsEvents = (value as u2.c_2).c(SessionKeys.c) as String?
                delegate.emit(AppUtils.parseAnalyticsEvents(analyticsEvents ?: "[]"))
            }
            12 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.b))
            }
            13 -> {
                // A missing key emits 0L.
                delegate.emit((value as u2.c_2).c(SessionKeys.l) as Long? ?: 0L)
            }
            14 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.d))
            }
            15 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.j))
            }
            16 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.g))
            }
            17 -> {
                // A missing key counts as true, as in mode 7.
                delegate.emit((value as u2.c_2).c(SessionKeys.a_4) != false)
            }
            18 -> {
                // A missing key counts as true, as in mode 7.
                delegate.emit((value as u2.c_2).c(SessionKeys.i) != false)
            }
            19 -> {
                // Only r2.c_2 forwards a value. a0_2 rethrows its stored throwable, and Y_2 or
                // j0_2 throws IllegalStateException.
                when (val obj = value as i0) {
                    is a0_2 -> throw obj.b
                    is Y_2, is j0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is r2.c_2 -> delegate.emit(obj.b)
                }
            }
        }
}
