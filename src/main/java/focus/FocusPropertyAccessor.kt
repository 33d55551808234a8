package focus

import F0.p_2
import F0.z_2
import androidx.compose.ui.platform.AndroidComposeView
import kotlin.jvm.internal.MutablePropertyReference0Impl
import n0.Z_2

/**
 * get and set share the same kind mapping, so a kind reads and writes the same property. Keep the
 * two tables aligned.
 */
class FocusPropertyAccessor(
    flags: Int,
    @JvmField val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {
    override fun get(): Any? {
        return when (kind) {
            0 -> (receiver as p_2).l
            // The cast throws ClassCastException if the stored value is not the expected function
            // type.
            1 -> (receiver as Q9.r_2).f.value as Function1<*, *>
            2 -> (receiver as Q9.r_2).g.value as Function1<*, *>
            3 -> (receiver as Q9.r_2).a.value as Q9.g_2
            4 -> (receiver as Q9.r_2).b.value as Function1<*, *>
            5 -> (receiver as Q9.r_2).c.value as Function1<*, *>
            6 -> (receiver as Q9.r_2).d.value as Function0<*>
            7 -> (receiver as Q9.r_2).e.value as Function0<*>
            8 -> (receiver as AndroidComposeView).layoutDirection
            else -> (receiver as Z_2<*>).value
        }
    }

    override fun set(value: Any?) {
        when (kind) {
            // For kind 0, the write goes through g() while get reads l directly.
            0 -> (receiver as p_2).g(value as z_2)
            1 -> (receiver as Q9.r_2).f.value = value as Function1<*, *>
            2 -> (receiver as Q9.r_2).g.value = value as Function1<*, *>
            3 -> (receiver as Q9.r_2).a.value = value as Q9.g_2
            4 -> (receiver as Q9.r_2).b.value = value as Function1<*, *>
            5 -> (receiver as Q9.r_2).c.value = value as Function1<*, *>
            6 -> (receiver as Q9.r_2).d.value = value as Function0<*>
            7 -> (receiver as Q9.r_2).e.value = value as Function0<*>
            // For kind 8, the write goes through AndroidComposeView.j with an x1.m, while get
            // returns layoutDirection.
            8 -> AndroidComposeView.j(receiver as AndroidComposeView, value as x1.m)
            else -> (receiver as Z_2<Any?>).value = value
        }
    }
}
