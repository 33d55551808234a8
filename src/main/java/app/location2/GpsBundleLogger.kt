/*
 * Forwards bundles to GpsLogSink only when the class-wide sampled flag is set, drawn once as the
 * companion initializes, and the label contains "gps".
 */
package app.location2

import android.content.Context
import android.os.Bundle
import logging.GpsLogSink
import randomness.RandomSource

class GpsBundleLogger(context: Context) {
    companion object {
        // Only about one instance in ten thousand forwards anything.
        @JvmField
        val sampled = RandomSource.platform.random().nextDouble() <= 0.0001
    }
    @JvmField
    val delegate = GpsLogSink(context)

    fun forwardGpsBundle(bundle: Bundle, label: String) {
        // contains is case-sensitive, so a label with "GPS" is dropped.
        if (sampled && label.contains("gps")) delegate.logBundle(bundle, label)
    }
}
