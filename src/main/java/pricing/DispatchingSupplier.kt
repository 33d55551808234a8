package pricing

import L.U0_2
import Qp.j_2
import Qp.q_2
import U3.H_2
import U3.I_2
import Z0.f_2
import account.AccountFragment
import account.AccountFragment2
import account.address.AccountAddressFragment
import app.account.AccountDetailsFragment
import app.account.ClassicAccountDetailsFragment
import app.data.loaders.ActionLambda
import app.address.AddressFormFragment
import androidx.compose.ui.graphics.vector.VectorPainter
import c0.h_2
import host.HostFragment
import host.HostLambda
import java.net.HttpURLConnection
import app.booking.ui.SwitchLambda
import app.search.ShopFragment
import S0.d_2
import S0.g_2

// Runs one of several captured actions, chosen by the case index.
class DispatchingSupplier(
    val target: Any?,
    val caseIndex: Int
) : Function0<Any?> {

    // The first captured value is not kept.
    constructor(caseIndex: Int, owner: Any?, target: Any?) : this(target, caseIndex)

    /**
     * Each case casts the target to the type that case expects, so a mismatched index and target
     * throws ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (target as SwitchLambda).invoke()
        1 -> "PushBase_8.3.0_ActionHandler onActionPerformed() : " + (target as io.sentry.internal.syvotro.c_2)
        2 -> q_2.b((target as j_2).f())
        3 -> (target as U0_2).n
        4 -> (target as ActionLambda).invoke()
        5 -> target as ShopFragment
        // Cases 6, 10, 12, 14, 16, 24 and 27 delegate to another supplier, so chains resolve one
        // level per call.
        6 -> (target as DispatchingSupplier).invoke()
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
        9 -> target as AccountFragment
        10 -> (target as DispatchingSupplier).invoke()
        11 -> target as AccountFragment2
        12 -> (target as DispatchingSupplier).invoke()
        13 -> target as ClassicAccountDetailsFragment
        14 -> (target as DispatchingSupplier).invoke()
        15 -> target as AccountDetailsFragment
        16 -> (target as DispatchingSupplier).invoke()
        17 -> (target as d_2).d
        18 -> (target as g_2).K0()
        19 -> {
            // The cast only checks the target's type; the result is the fixed message without the
            // target.
            target as W9.a_2
            "Core_EnvironmentHandler clearCachedData() : "
        }
        20 -> "Core_EnvironmentHandler setupEnvironment() : Saved Environment: " + (target as Eb.a_2)
        21 -> { (target as HttpURLConnection).disconnect(); Unit }
        22 -> { (target as androidx.compose.foundation.lazy.layout.b_2).j?.let { f_2.m(it) }; Unit }
        23 -> target as AccountAddressFragment
        24 -> (target as DispatchingSupplier).invoke()
        25 -> {
            (target as H_2).javaClass
            I_2()
        }
        26 -> target as AddressFormFragment
        27 -> (target as DispatchingSupplier).invoke()
        28 -> (target as HostLambda).invoke()
        else -> target as HostFragment
    }
}
