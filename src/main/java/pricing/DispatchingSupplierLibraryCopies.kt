package pricing

// Copies of library internals that the minifier merged into DispatchingSupplier's dispatch
// (Compose runtime, text field, vector painter and lazy layout internals, and two unidentified
// library suppliers). Nothing in the project builds these case ids; they reach the libraries'
// non-public parts, so this file stays out of the build. The branches are kept as they stood in
// `DispatchingSupplier.invoke`'s `when`.

import L.U0_2
import Qp.j_2
import Qp.q_2
import U3.H_2
import U3.I_2
import Z0.f_2
import androidx.compose.ui.graphics.vector.VectorPainter
import c0.h_2
import S0.d_2
import S0.g_2

internal object DispatchingSupplierLibraryCopies {
    fun invoke(caseIndex: Int, target: Any?): Any? = when (caseIndex) {
        2 -> q_2.b((target as j_2).f())
        3 -> (target as U0_2).n
        7 -> { (target as h_2).invoke(); Unit }
        8 -> {
            val painter = target as VectorPainter
            val currentCount = painter.k
            val countState = painter.h
            // Only bumps the counter when it still equals the painter's count, so repeated calls
            // at the same count add one at most.
            if (currentCount == countState.w()) {
                countState.x(countState.w() + 1)
            }
            Unit
        }
        17 -> (target as d_2).d
        18 -> (target as g_2).K0()
        22 -> { (target as androidx.compose.foundation.lazy.layout.b_2).j?.let { f_2.m(it) }; Unit }
        25 -> {
            (target as H_2).javaClass
            I_2()
        }
        else -> throw IllegalArgumentException("case " + caseIndex)
    }
}
