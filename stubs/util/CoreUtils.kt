// Stand-in for the MoEngage core's utilities (not served) that its registries call.
package util

import android.content.Context

object CoreUtils {
    /** The application context of [context], which outlives any screen. */
    fun getAppContext(context: Context): Context = context.applicationContext
}
