package app.lifecycle

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Live data whose value is delivered once: setting a value marks it pending, and the observer
 * wrapper (DispatchLambda kind 10) passes it on only while the flag can be cleared.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
