/*
 * Adapts one of three function types into a LiveData Observer and passes each value to the wrapped
 * function. Equality and hash code follow the wrapped function, so two observers wrapping equal
 * functions count as the same observer.
 */
package app.account

import androidx.lifecycle.Observer
import app.booking.ui.CallbackDispatcher
import app.coroutines2.FunctionReference
import app.loyalty.tiers.DispatchLambda
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T> private constructor(private val function: Any) : Observer<T>, FunctionAdapter {

    constructor(function: CallbackDispatcher) : this(function as Any)
    constructor(function: FunctionReference) : this(function as Any)
    /**
     * The byte is ignored; it only tells this constructor apart from the one-argument form.
     */
    constructor(function: FunctionReference, dummy: Byte) : this(function as Any)
    constructor(function: DispatchLambda) : this(function as Any)

    override fun onChanged(value: T) {
        when (function) {
            is FunctionReference -> function.invoke(value)
            is CallbackDispatcher -> function.invoke(value)
            is DispatchLambda -> function.invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function as Function<*>
    }

    override fun equals(other: Any?): Boolean {
        // Only another observer that is also a FunctionAdapter can be equal, and only by comparing
        // its delegate.
        return if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
