/*
 * Answers a boolean check on C0_2. Mode 0 is true only when both current and target states are
 * PostExit; other modes delegate to b().
 */
package animation.lambdas

import H.J_2
import I.C0_2

class PostExitPredicate(
    val stateHolder: C0_2,
    val mode: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            val current = stateHolder.a.b1()
            current === J_2.PostExit && stateHolder.d.value === J_2.PostExit
        }
        else -> stateHolder.b()
    }
}
