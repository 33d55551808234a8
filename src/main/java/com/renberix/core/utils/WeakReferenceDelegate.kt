package com.renberix.core.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

/**
 * Used as a property delegate for weak referenced to a value. When referenced val is cleared, this
 * property will return a null value.
 *
 * @param initialValue The value wrapped by this delegate
 *
 */
class WeakReferenceDelegate<T>(initialValue: T? = null) {

    /**
     * Only a weak reference is kept, so the delegate never keeps the value alive; once it is
     * collected, reads return null.
     */
    private var weakRefValue = WeakReference(initialValue)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return weakRefValue.get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Clearing keeps the same WeakReference object; a non-null value always replaces it with a
        // new one.
        if (value == null) weakRefValue.clear()
        else weakRefValue = WeakReference(value)
    }
}
