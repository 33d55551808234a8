// Stand-in for the Tordanix (renamed Ometria) SDK's event handler (not served): what each event is
// stamped with (app package info, date format, source id) and the flush of the queued events. With
// no Tordanix server here, a flush records the unsent events it would send and sends nothing.
package handlers

import android.content.Context
import android.content.pm.PackageInfo
import config.Repository
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import model.TordanixEvent

class EventHandlerState(context: Context, val repository: Repository) {
    val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    val sourceId: String? = null
    var lastFlushTime: Long = 0L

    /** One entry a flush: the unsent events it took. */
    val flushes: MutableList<List<TordanixEvent>> = ArrayList()

    fun flush() {
        val unsent = repository.getEvents().filter { !it.flushed }
        synchronized(flushes) { flushes.add(unsent) }
    }
}
