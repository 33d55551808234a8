package app.ui.view

import kotlin.jvm.internal.Lambda

/**
 * Stateless lambdas chosen by kind. The companion instances are meant to be shared instead of
 * building new ones.
 */
class SingletonFunction(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    companion object {
        @JvmField
        val noopConfigHandler = SingletonFunction(1, 0)

        @JvmField
        val booleanFalseHandler = SingletonFunction(1, 1)

        @JvmField
        val configTypeHandler = SingletonFunction(1, 2)

        @JvmField
        val nullCheckHandler = SingletonFunction(1, 3)
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Every kind (Compose UI's AndroidComposeView lambdas the minifier merged in) was moved
            // unchanged to SingletonFunctionLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
