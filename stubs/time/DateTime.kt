// Stands in for the Usercentrics SDK's date helper (not served by any registry): a point in time
// with calendar arithmetic.
package time

import java.util.Calendar
import java.util.concurrent.TimeUnit

class DateTime(private val millis: Long = System.currentTimeMillis()) : Comparable<DateTime> {
    val days: Int get() = TimeUnit.MILLISECONDS.toDays(millis).toInt()

    fun timestamp(): Long = millis

    /** Adds [amount] of a [Calendar] field, e.g. `add(Calendar.SECOND, 1800)`. */
    fun add(field: Int, amount: Int): DateTime {
        val calendar = Calendar.getInstance().apply { timeInMillis = millis }
        calendar.add(field, amount)
        return DateTime(calendar.timeInMillis)
    }

    fun plus(field: Int, amount: Int): DateTime = add(field, amount)

    override fun compareTo(other: DateTime): Int = millis.compareTo(other.millis)
}
