/*
 * Analytics helpers with no shared state. The companion decides whether a session is recent with
 * an empty traffic source, using its own RFC 3339 parser and the traffic source emptiness check.
 * It also tests attribute values for emptiness. The instance methods hash an app's signing
 * certificates, read an enable flag from JSON, and filter tracked ids against regexes.
 */
package utils

import android.content.pm.PackageManager
import certs.computeSha256Hash
import com.google.firebase.heartbeatinfo.HeartBeatConsumer
import app.core.messages.Iso8601Utils
import app.logging.SdkLogger
import sdk.model.Attribute
import org.json.JSONArray
import org.json.JSONObject
import session.TrafficSource
import session.UserSession
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import java.util.regex.Pattern

class AnalyticsHelper : DataCollector, HeartBeatConsumer {

    companion object {

        @JvmStatic
        fun isRecentRfc3339Date(trafficSource: UserSession?, currentTime: Long): Boolean {
            // True only for a non-null session whose source is empty and whose start time is at
            // most 3 whole seconds before currentTime (milliseconds). Integer division truncates:
            // a 3999 ms gap gives 3 (true), 4000 ms gives 4 (false). A start time later than
            // currentTime gives a negative gap and also passes. An unparseable start time
            // propagates as a RuntimeException.
            return if (trafficSource == null || !trafficSource.source.isEmptyEvent()) {
                false
            } else
                (currentTime - parseRfc3339Date(
                    trafficSource.startTime
                ).time) / 1000 <= 3
        }

        /**
         * Parses an RFC 3339 date such as "2020-01-31T12:30:15.250+01:00"; the separators, the time part,
         * the seconds and the fraction are optional.
         */
        private fun parseRfc3339Date(date: String): Date {
            try {
                // offset is where the month begins: 4 for "20200131", 5 when a dash follows the
                // year.
                var offset = 4
                val year = Iso8601Utils.parseIntFromRange(0, 4, date)
                if (Iso8601Utils.matchesCharAt(date, 4, '-')) {
                    offset = 5
                }
                // Each optional separator shifts later fields by one. For
                // "2020-01-31T12:30:15.250+01:00", dayStart is 8, the 'T' sits at 10, and hours
                // are read from 11 to 13.
                var dayStart = offset + 2
                val month = Iso8601Utils.parseIntFromRange(offset, dayStart, date)
                if (Iso8601Utils.matchesCharAt(date, dayStart, '-')) {
                    dayStart = offset + 3
                }
                var position = dayStart + 2
                val day = Iso8601Utils.parseIntFromRange(dayStart, position, date)
                val hasTime = Iso8601Utils.matchesCharAt(date, position, 'T')
                // A bare date becomes midnight in the default time zone, without the strict field
                // checks applied below.
                if (!hasTime && date.length <= position) {
                    return GregorianCalendar(year, month - 1, day).time
                }
                var hour = 0
                var minutes = 0
                var seconds = 0
                var milliseconds = 0
                if (hasTime) {
                    var minuteStart = dayStart + 5
                    hour = Iso8601Utils.parseIntFromRange(dayStart + 3, minuteStart, date)
                    if (Iso8601Utils.matchesCharAt(date, minuteStart, ':')) {
                        minuteStart = dayStart + 6
                    }
                    var secondStart = minuteStart + 2
                    minutes = Iso8601Utils.parseIntFromRange(minuteStart, secondStart, date)
                    if (Iso8601Utils.matchesCharAt(date, secondStart, ':')) {
                        secondStart = minuteStart + 3
                    }
                    // Seconds are omitted when the minutes are followed directly by a zone
                    // indicator.
                    val hasSeconds = date.length > secondStart &&
                            date[secondStart].let { it != 'Z' && it != '+' && it != '-' }
                    if (hasSeconds) {
                        position = secondStart + 2
                        seconds = Iso8601Utils.parseIntFromRange(secondStart, position, date)
                        // leap seconds are clamped to 59
                        if (seconds > 59 && seconds < 63) {
                            seconds = 59
                        }
                        if (Iso8601Utils.matchesCharAt(date, position, '.')) {
                            val fractionStart = secondStart + 3
                            // The scan starts one past the first fraction digit and stops at the
                            // first non-digit, so position ends where the zone indicator should
                            // be.
                            position = secondStart + 4
                            while (true) {
                                if (position >= date.length) {
                                    position = date.length
                                    break
                                }
                                val digit = date[position]
                                if (digit < '0' || digit > '9') {
                                    break
                                }
                                position++
                            }
                            // Only the first three fraction digits are used, scaled to
                            // milliseconds: ".250" gives 250, ".5" gives 5 × 10² = 500, and
                            // ".123456" gives 123.
                            val fractionEnd = Math.min(position, secondStart + 6)
                            val fraction = Iso8601Utils.parseIntFromRange(fractionStart, fractionEnd, date)
                            milliseconds =
                                (Math.pow(10.0, (3 - (fractionEnd - fractionStart)).toDouble()) * fraction).toInt()
                        }
                    } else {
                        position = secondStart
                    }
                }
                // Once a time or any trailing text is present, a zone indicator is required.
                if (date.length <= position) {
                    throw IllegalArgumentException("No time zone indicator")
                }
                val timezoneIndicator = date[position]
                var timezone = Iso8601Utils.GMT
                if (timezoneIndicator != 'Z') {
                    if (timezoneIndicator != '+' && timezoneIndicator != '-') {
                        throw IndexOutOfBoundsException("Invalid time zone indicator '$timezoneIndicator'")
                    }
                    // Everything from the indicator on is the offset, e.g. "+01:00" becomes the ID
                    // "GMT+01:00".
                    val timezoneOffset = date.substring(position)
                    // UTC offsets skip the lookup and keep Iso8601Utils.GMT.
                    if ("+0000" != timezoneOffset && "+00:00" != timezoneOffset) {
                        val timezoneId = "GMT$timezoneOffset"
                        timezone = TimeZone.getTimeZone(timezoneId)
                        val actualTimezoneId = timezone.id
                        // getTimeZone falls back to GMT for IDs it cannot parse, so comparing IDs
                        // rejects bad offsets. Comparing with colons removed also accepts "+0100",
                        // which resolves to "GMT+01:00".
                        if (actualTimezoneId != timezoneId && actualTimezoneId.replace(":", "") != timezoneId) {
                            throw IndexOutOfBoundsException(
                                "Mismatching time zone indicator: $timezoneId given, resolves to ${timezone.id}"
                            )
                        }
                    }
                }
                val calendar = GregorianCalendar(timezone)
                // With leniency off, out-of-range fields such as month 13 raise
                // IllegalArgumentException when the time is read, instead of rolling over.
                calendar.isLenient = false
                calendar.set(Calendar.YEAR, year)
                // Calendar months are zero-based.
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minutes)
                calendar.set(Calendar.SECOND, seconds)
                calendar.set(Calendar.MILLISECOND, milliseconds)
                return calendar.time
            } catch (e: IndexOutOfBoundsException) {
                throw RuntimeException("Not an RFC 3339 date: $date", e)
            } catch (e: IllegalArgumentException) {
                throw RuntimeException("Not an RFC 3339 date: $date", e)
            }
        }

        @JvmStatic
        fun isEmptyAttribute(attribute: Attribute): Boolean {
            // Only the listed array types and JSONArray can count as empty. Any other value,
            // including null, strings and other primitive arrays, counts as non-empty.
            return when (attribute.value) {
                is Array<*> -> (attribute.value as Array<*>).isEmpty()
                is IntArray -> (attribute.value as IntArray).isEmpty()
                is FloatArray -> (attribute.value as FloatArray).isEmpty()
                is DoubleArray -> (attribute.value as DoubleArray).isEmpty()
                is ShortArray -> (attribute.value as ShortArray).isEmpty()
                is LongArray -> (attribute.value as LongArray).isEmpty()
                is JSONArray -> (attribute.value as JSONArray).length() == 0
                else -> false
            }
        }

        /** [isEmptyEvent] for callers that pass the source as an argument. */
        @JvmStatic
        @JvmName("isEmptySource")
        fun isEmptyEvent(source: TrafficSource?): Boolean = source.isEmptyEvent()

        @JvmStatic
        fun TrafficSource?.isEmptyEvent(): Boolean {
            this?.let {
                // A null source counts as empty. Otherwise every text field must be null or empty
                // and extras must have no entries.
                return (it.source.isNullOrEmpty() && it.medium.isNullOrEmpty() && it.campaign.isNullOrEmpty()
                        && it.term.isNullOrEmpty() && it.content.isNullOrEmpty() && it.gclid.isNullOrEmpty() && it.extras.isEmpty())
            } ?: return true
        }
    }

    /**
     * Returns the hash of each signing certificate of [packageName], or null if any of them cannot be hashed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun getAppSignatures(packageManager: PackageManager, packageName: String): ArrayList<ByteArray>? {
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        // The list is sized to the number of signatures, and its hashes keep the same order.
        val appCerts = ArrayList<ByteArray>(packageInfo.signatures!!.size)
        for (signature in packageInfo.signatures!!) {
            val publicKey: ByteArray = signature.computeSha256Hash() ?: return null
            appCerts.add(publicKey)
        }

        return appCerts
    }

    fun isEnabledFromJson(dataPointString: String): Boolean {
        return try {
            val dataPointJson = JSONObject(dataPointString)
            // The flag reads as enabled unless the JSON holds a nonzero integer "N_I_E": {} gives
            // true, and {"N_I_E":1} gives false. Malformed JSON or a non-integer value is logged
            // and treated as enabled.
            !dataPointJson.has("N_I_E") || dataPointJson.getInt("N_I_E") == 0
        } catch (ex: Exception) {
            SdkLogger.print(1, ex) { "isEnabledFromJson" }
            true
        }
    }

    fun isUniqueIdAllowed(uniqueIdRegexList: HashSet<String>, trackedUniqueId: String): Boolean {
        // An id is allowed only if it is non-blank and matches none of the patterns.
        if (trackedUniqueId.isBlank()) {
            SdkLogger.print(2) { "Recorded id is empty, discarding event" }
            return false
        }
        try {
            uniqueIdRegexList.forEach {
                // Pattern.matches requires the whole id to match: "test.*" rejects "test42" but
                // not "mytest".
                if (Pattern.matches(it, trackedUniqueId)) {
                    return false
                }
            }
        } catch (ex: Exception) {
            // If a pattern cannot be compiled, the remaining patterns are skipped and the id is
            // allowed.
            SdkLogger.print(1, ex) { "isUniqueIdAllowed" }
        }

        return true
    }
}
