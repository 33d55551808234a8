/*
 * Kind 0 tests the argument for equality with captured; other kinds require a Number and return
 * captured.
 */
package animation.lambdas

class BasketInfoBarLayout(
    val captured: Any?, val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 == captured
        }
        else -> {
            (p1 as Number).toInt()

            captured
        }
    }
}
