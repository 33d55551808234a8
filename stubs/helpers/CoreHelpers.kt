// Stand-in for the MoEngage core's attribute and event helpers (not served).
package helpers

import android.content.Context
import sdk.model.SdkInstance
import util.CoreUtils

fun Any.isPrimitiveArray(): Boolean =
    this is IntArray || this is LongArray || this is FloatArray || this is DoubleArray || this is ShortArray

/** An array of text, numbers or booleans (object or primitive array) can be an attribute value. */
fun Any.isSupportedAttributeValue(): Boolean =
    isPrimitiveArray() || (this is Array<*> && all { it is String || it is Number || it is Boolean })

fun isSdkReadyForEvents(sdkInstance: SdkInstance, context: Context): Boolean =
    CoreUtils.isSdkEnabled(sdkInstance) && CoreUtils.isStorageEnabled(sdkInstance, context)

fun String.utf8ByteLength(): Int = toByteArray(Charsets.UTF_8).size
