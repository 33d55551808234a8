package app.compat

import android.os.Build
import platform.SuppressionStrategy

/**
 * Adds suppressed exceptions through the platform API, falling back to the base
 * strategy when the known SDK version is below KitKat.
 */
open class JvmSuppressionStrategy() : SuppressionStrategy(0) {

    /**
     * The variant argument is ignored; every instance behaves the same.
     */
    constructor(variant: Int) : this()

    /**
     * When the SDK version is unknown the platform call is used, so only a known pre-KitKat
     * version takes the base path.
     */
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkVersion = AddressApi.sdkVersion
        if (sdkVersion != null && sdkVersion < Build.VERSION_CODES.KITKAT) {
            super.addSuppressed(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }
}
