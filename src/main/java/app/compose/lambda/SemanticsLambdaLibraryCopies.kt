package app.compose.lambda

// Copies of library internals that the minifier merged into SemanticsLambda (Compose UI's dialog and popup semantics and layout). Nothing in the
// project builds this class; it reaches the libraries' non-public parts, so this file stays out of
// the build. The class is kept as it stood, renamed.

import B1.F_2
import androidx.compose.ui.semantics.SemanticsConfiguration
import h1.q_2
import kotlin.jvm.internal.Lambda

/**
 * Kinds 0 and 3 set a semantics property on the configuration. Kind 5 refreshes the layout only if
 * it is attached to a window, and the other kinds do nothing.
 */
internal class SemanticsLambdaLibraryCopies(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val configuration = p1 as SemanticsConfiguration

                configuration.h(q_2.v, Unit)
                Unit
            }

            // kinds 1, 2 and 4 ignore their argument
            1 -> {
                Unit
            }

            2 -> {
                Unit
            }

            3 -> {
                val configuration = p1 as SemanticsConfiguration

                configuration.h(q_2.u, Unit)
                Unit
            }

            4 -> {
                Unit
            }

            else -> {
                val layout = p1 as F_2

                if (layout.isAttachedToWindow) {
                    layout.i()
                }
                Unit
            }
        }
    }

    /**
     * Shared instances. Each name matches only the kind passed to it, not what the code does for
     * that kind.
     */
    companion object {
        @JvmField
        val SEMANTICS_TEST_TAG = SemanticsLambda(1, 0)

        @JvmField
        val SEMANTICS_ROLE = SemanticsLambda(1, 1)

        @JvmField
        val SEMANTICS_STATE = SemanticsLambda(1, 2)

        @JvmField
        val SEMANTICS_ALPHA = SemanticsLambda(1, 3)

        @JvmField
        val SEMANTICS_SCALE = SemanticsLambda(1, 4)

        @JvmField
        val SEMANTICS_OFFSET = SemanticsLambda(1, 5)
    }
}
