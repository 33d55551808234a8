/*
 * A read-only property reference whose get is picked by kind. Kind 0 reads the focus state of the
 * focus owner's root focus node, kind 3 reads receiver's simple class name, and every other kind
 * reads the value of a State.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.ui.focus.FocusOwnerImpl as p_2
import kotlin.jvm.internal.PropertyReference0Impl
import androidx.compose.runtime.State as W0_2

class FocusPropertyGetter(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as p_2).rootFocusNode.focusState
            // Kinds 1, 2 and 4 to 6 do the same read as the default branch.
            1 -> (receiver as W0_2<*>).value
            2 -> (receiver as W0_2<*>).value
            // The name comes from receiver's runtime class.
            3 -> receiver.javaClass.simpleName
            4 -> (receiver as W0_2<*>).value
            5 -> (receiver as W0_2<*>).value
            6 -> (receiver as W0_2<*>).value
            else -> (receiver as W0_2<*>).value
        }
    }
}
