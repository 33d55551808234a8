package app.bundle.ui

class KeyboardActionHandler(
    private val target: F0.i_2,
    private val caseIndex: Int,
) : Function1<Z.b0_2, Unit> {

    override fun invoke(scope: Z.b0_2) {
        // Cases 0, 2, 6 and 10 share one call; every other case passes 6 to f.
        when (caseIndex) {
            0, 2, 6, 10 -> F0.i_2.a(target)
            else -> (target as F0.p_2).f(6)
        }
    }
}
