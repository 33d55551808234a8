/*
 * A one-argument function object. Kinds 0 and 1 only check that the argument is a FocusRequester
 * and return Unit. Any other kind asks a focus target node to take focus with FocusDirection.Enter
 * and returns the result of requestFocus.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester as a_2
import androidx.compose.ui.focus.FocusTargetNode as z_2
import androidx.compose.ui.focus.requestFocus
import kotlin.jvm.internal.Lambda

class FocusRequestAction(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as a_2
                Unit
            }
            1 -> {
                p1 as a_2
                Unit
            }
            2 -> (p1 as z_2).requestFocus(FocusDirection.Enter)
            else -> (p1 as z_2).requestFocus(FocusDirection.Enter)
        }
    }

    companion object {
        /**
         * These are shared instances for kinds 0 to 2, and a kind above 2 behaves like
         * REQUEST_FOCUS.
         */
        @JvmField val EMPTY_ACTION = FocusRequestAction(1, 0)
        @JvmField val EMPTY_CALLBACK = FocusRequestAction(1, 1)
        @JvmField val REQUEST_FOCUS = FocusRequestAction(1, 2)
    }
}
