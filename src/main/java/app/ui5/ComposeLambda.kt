package app.ui5

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

/**
 * Every instance in the companion has arity 2. Invoke dispatches on index alone, so an index with
 * no matching branch falls through to the else branch.
 */
class ComposeLambda(arity: Int, val index: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    companion object {
        val lambda0 = ComposeLambda(2, 0)
        val lambda1 = ComposeLambda(2, 1)
        val lambda2 = ComposeLambda(2, 2)
        val lambda3 = ComposeLambda(2, 3)
        val lambda4 = ComposeLambda(2, 4)
        val lambda5 = ComposeLambda(2, 5)
        val lambda6 = ComposeLambda(2, 6)
        val lambda7 = ComposeLambda(2, 7)
        val lambda8 = ComposeLambda(2, 8)
        val lambda9 = ComposeLambda(2, 9)
        val lambda10 = ComposeLambda(2, 10)
        val lambda11 = ComposeLambda(2, 11)
        val lambda12 = ComposeLambda(2, 12)
        val lambda13 = ComposeLambda(2, 13)
        val lambda14 = ComposeLambda(2, 14)
        val lambda15 = ComposeLambda(2, 15)
        val lambda16 = ComposeLambda(2, 16)
        val lambda17 = ComposeLambda(2, 17)
        val lambda18 = ComposeLambda(2, 18)
        val lambda19 = ComposeLambda(2, 19)
        val lambda20 = ComposeLambda(2, 20)
        val lambda21 = ComposeLambda(2, 21)
        val lambda22 = ComposeLambda(2, 22)
        val lambda23 = ComposeLambda(2, 23)
        val lambda24 = ComposeLambda(2, 24)
        val lambda25 = ComposeLambda(2, 25)
        val lambda26 = ComposeLambda(2, 26)
    }

    /**
     * Arguments are untyped, and each branch casts them to what it needs. A mismatched argument
     * throws ClassCastException instead of returning a default.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any {
        when (index) {
            // Every index (Material 3's code the minifier merged in) was moved unchanged to
            // ComposeLambdaLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("index $index")
        }
    }
}
