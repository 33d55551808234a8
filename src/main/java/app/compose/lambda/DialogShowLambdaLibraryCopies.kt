package app.compose.lambda

// Copies of library internals that the minifier merged into DialogShowLambda (Compose UI's dialog window). Nothing in the
// project builds this class; it reaches the libraries' non-public parts, so this file stays out of
// the build. The class is kept as it stood, renamed.

import B1.C_2
import android.app.Dialog
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 shows the owner as a Dialog and returns the cleanup that undoes it. Any other kind runs
 * the owner's callback, but only when its flag is set.
 */
internal class DialogShowLambdaLibraryCopies(@JvmField val owner: C_2, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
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
