/*
 * One single-argument function class whose behaviour is picked by kind, with four shared instances
 * in the companion. Kinds 0 and 1 only check the argument's type, letting null pass, and return
 * Unit or false. Kind 2 forwards to ValueConverter.convert. Any other kind returns Unit for null
 * and throws ClassCastException otherwise.
 */
package app.ui.view

import android.content.res.Configuration
import events.EventEntry
import kotlin.jvm.internal.Lambda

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
            0 -> {
                p1 as Configuration?
                return Unit
            }
            1 -> {
                p1 as EventEntry?
                return false
            }
            2 -> return ValueConverter.convert(p1)
            else -> {
                if (p1 != null) {
                    throw ClassCastException()
                }
                return Unit
            }
        }
    }
}
