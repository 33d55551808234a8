package app.compose.lambda

import B1.C_2
import android.app.Dialog
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 shows the owner as a Dialog and returns the cleanup that undoes it. Any other kind runs
 * the owner's callback, but only when its flag is set.
 */
class DialogShowLambda(@JvmField val owner: C_2, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return if (kind == 0) {
            val dialog = owner as Dialog
            dialog.show()
            DisposeAction(dialog, 0)
        } else {
            if (owner.b.a) {
                owner.a.invoke()
            }

            Unit
        }
    }
}
