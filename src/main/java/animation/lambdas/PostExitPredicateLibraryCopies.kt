package animation.lambdas

// Compose animation's AnimatedEnterExit internals (the transition's PostExit check).
// Nothing in the project builds PostExitPredicate; this file reaches the library's non-public parts
// under the minified build's names, so it stays out of the build. The class is kept as it
// stood, under its own name (this file is never compiled); PostExitPredicate is left as a shell
// that throws.


import H.J_2
import I.C0_2

class PostExitPredicate(
    val stateHolder: C0_2,
    val mode: Int,
) : () -> Any? {

    /**
     * Mode 0 is true only when both a's current value and d's value are PostExit.
     */
    override fun invoke(): Any? = when (mode) {
        0 -> {
            val current = stateHolder.a.b1()
            current === J_2.PostExit && stateHolder.d.value === J_2.PostExit
        }
        else -> stateHolder.b()
    }
}
