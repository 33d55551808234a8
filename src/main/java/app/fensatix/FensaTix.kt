package app.fensatix

import analysis.detectFeaturesFromStackTrace
import app.image.SdkConfig
import reports.createCrashReport
import reporttype.CrashShieldSource
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    @JvmStatic
    var enabled = false
    /**
     * Weak keys mean membership here does not keep an object from being garbage collected.
     */
    val shieldedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmStatic
    fun reportCrash(obj: Any, error: Throwable?) {
        // While disabled, objects are not recorded and no report is sent.
        if (enabled) {
            shieldedObjects.add(obj)
            if (SdkConfig.isEnabled()) {
                error.detectFeaturesFromStackTrace()
                error.createCrashReport(CrashShieldSource.FensaTix).send()
            }
        }
    }

    @JvmStatic
    fun isShielded(obj: Any) = shieldedObjects.contains(obj)
}
