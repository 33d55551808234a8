/*
 * Implements a no-argument function whose result depends on a case index fixed at construction, so
 * each instance always runs the same branch. Most branches cast the stored target to an expected
 * type and return it. Some invoke it as a lambda or as a nested supplier. Others build log-message
 * strings or disconnect an HTTP connection. A target of the wrong type fails with
 * ClassCastException only when invoked, not when the supplier is built.
 */
package pricing

import account.AccountFragment
import account.AccountFragment2
import account.address.AccountAddressFragment
import app.account.AccountDetailsFragment
import app.account.ClassicAccountDetailsFragment
import app.data.loaders.ActionLambda
import app.address.AddressFormFragment
import java.net.HttpURLConnection
import app.booking.ui.SwitchLambda
import app.search.ShopFragment
import app.sdk.core.SdkHelper
import environment.MoEngageEnvironment

// Runs one of several captured actions, chosen by the case index.
class DispatchingSupplier(
    val target: Any?,
    val caseIndex: Int
) : Function0<Any?> {

    // The first captured value is not kept.
    constructor(caseIndex: Int, owner: Any?, target: Any?) : this(target, caseIndex)

    override fun invoke(): Any? = when (caseIndex) {
        0 -> (target as SwitchLambda).invoke()
        // The target's toString is appended to the message text.
        1 -> "PushBase_8.3.0_ActionHandler onActionPerformed() : " + (target as io.sentry.internal.modules.c_2)
        4 -> (target as ActionLambda).invoke()
        5 -> target as ShopFragment
        // Cases 6, 10, 12, 14, 16, 24, 27 and 28 delegate to another supplier, so chains resolve one
        // level per call.
        6 -> (target as DispatchingSupplier).invoke()
        9 -> target as AccountFragment
        10 -> (target as DispatchingSupplier).invoke()
        11 -> target as AccountFragment2
        12 -> (target as DispatchingSupplier).invoke()
        13 -> target as ClassicAccountDetailsFragment
        14 -> (target as DispatchingSupplier).invoke()
        15 -> target as AccountDetailsFragment
        16 -> (target as DispatchingSupplier).invoke()
        // The cast only checks the target's type; the returned message never includes it.
        19 -> {
            target as SdkHelper
            "Core_EnvironmentHandler clearCachedData() : "
        }
        20 -> "Core_EnvironmentHandler setupEnvironment() : Saved Environment: " + (target as MoEngageEnvironment)
        // Returns Unit so this branch still yields a value after disconnecting.
        21 -> { (target as HttpURLConnection).disconnect(); Unit }
        23 -> target as AccountAddressFragment
        24 -> (target as DispatchingSupplier).invoke()
        26 -> target as AddressFormFragment
        27 -> (target as DispatchingSupplier).invoke()
        // These indices throw; any index not listed anywhere, including negatives or 29 and above,
        // falls to the last branch and expects an InternationalPricingFragment.
        2, 3, 7, 8, 17, 18, 22, 25 -> throw IllegalArgumentException("case " + caseIndex)
        28 -> (target as DispatchingSupplier).invoke()
        else -> target as InternationalPricingFragment
    }
}
