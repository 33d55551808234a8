/*
 * A zero-argument supplier whose kind picks the result: kind 1 returns a fixed tag string, and
 * every other kind returns a fresh random UUID on each call.
 */
package app.compose.lambda

import java.util.UUID
import kotlin.jvm.internal.Lambda

class SupplierLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                UUID.randomUUID()
            }

            1 -> {
                "DEFAULT_TEST_TAG"
            }

            else -> {
                UUID.randomUUID()
            }
        }
    }

    companion object {
        @JvmField
        val UUID_SUPPLIER = SupplierLambda(0, 0)

        @JvmField
        val TAG_SUPPLIER = SupplierLambda(0, 1)

        /**
         * Kind 2 falls to the else branch, so it behaves like UUID_SUPPLIER.
         */
        @JvmField
        val RANDOM_SUPPLIER = SupplierLambda(0, 2)
    }
}
