// Stand-in for the MoEngage core's attribute and event helpers (not served).
package helpers

import android.content.Context
import events.TrackedEvents
import sdk.model.Event2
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

/** Tracks [event] on [sdkInstance]: with no MoEngage server here, it is kept on the instance's list of tracked events. */
@Suppress("UNUSED_PARAMETER")
fun trackEventForInstance(context: Context, event: Event2, sdkInstance: SdkInstance) {
    TrackedEvents.record(
        sdkInstance.meta.instanceId,
        event.name,
        event.attributes.keys().asSequence().associateWith { event.attributes.opt(it) },
    )
}
