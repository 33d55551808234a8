/*
 * A singleton zero-argument function object whose invoke returns false on every call.
 */
package focus

import kotlin.jvm.internal.Lambda

object ConstantFalseSupplier : Lambda<Boolean>(0), () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
