/*
 * Records objects whose code reported an error while the shield is enabled, and when the SDK's
 * automatic app-event logging is on, runs the exception analyzer and saves the error as
 * CrashShield instrument data.
 */
package app.crashshield

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashShieldHandler {
    @JvmStatic
    var enabled = false
    /**
     * Weak keys let reported objects be garbage-collected, so isShielded answers only for objects
     * still reachable.
     */
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun reportCrash(obj: Any, error: Throwable?) {
        if (enabled) {
            shieldedObjects.add(obj)
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                ExceptionAnalyzer.execute(error)
                InstrumentData.Builder.build(error, InstrumentData.Type.CrashShield).save()
            }
        }
    }

    @JvmStatic
    fun isShielded(obj: Any) = shieldedObjects.contains(obj)
}
