/*
 * Collapses holiday dates into runs of consecutive days, each formatted as ISO local-date strings.
 * fromHolidays parses every holiday date and may add today's date in the channel time zone. It
 * then removes duplicates, sorts the dates and folds adjacent days into start/end pairs.
 */
package io.channel.plugin.android.view.bottomsheet.operation

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import io.channel.plugin.android.extension.plusIfNotNull
import io.channel.plugin.android.model.api.Holiday

internal data class HolidayRange(
    val startDate: String,
    val endDate: String
) {
    /**
     * True for a one-day range, which the adapter shows as a lone date.
     */
    val hasSingleDate = startDate == endDate

    companion object {
        fun fromHolidays(
            holidays: List<Holiday>,
            todayHoliday: Boolean,
            channelTimeZoneId: String?
        ): List<HolidayRange> {
            // Today's date in the channel's time zone, if today counts as a holiday
            val todayAsLocalDate = todayHoliday
                .takeIf { isTrue -> isTrue }
                ?.run {
                    // A null or unrecognized zone id makes ZoneId.of throw inside runCatching, so
                    // today is left out instead of failing the whole list.
                    kotlin.runCatching {
                        val zoneId = ZoneId.of(channelTimeZoneId)
                        val nowInstant = Instant.ofEpochMilli(System.currentTimeMillis())
                        val currentOffset = zoneId.rules.getOffset(nowInstant)
                        // Adds the zone offset to UTC epoch seconds, and floorDiv by 86400 gives
                        // the local epoch day. For example, 23:00 UTC with a +09:00 offset lands
                        // on the next calendar day. floorDiv keeps negative seconds on the correct
                        // day.
                        val localSeconds = nowInstant.epochSecond + currentOffset.totalSeconds
                        val localDate = LocalDate.ofEpochDay(Math.floorDiv(localSeconds, 86400L))

                        return@runCatching localDate
                    }.getOrNull()
                }

            // Dates that fail to parse are dropped. distinct removes today when it already appears
            // among the holidays.
            val sortedDates = (holidays.mapNotNull { holiday ->
                kotlin.runCatching { LocalDate.parse(holiday.date, DateTimeFormatter.ISO_LOCAL_DATE) }.getOrNull()
            } plusIfNotNull todayAsLocalDate).distinct().sorted()

            // Merge consecutive dates into (start, end) ranges
            val holidayRanges = sortedDates.fold(mutableListOf<Pair<LocalDate?, LocalDate?>>()) { acc, date ->
                if (acc.isEmpty() || acc.lastOrNull()?.second?.plusDays(1)?.isEqual(date) != true) {
                    acc.add(date to date)
                } else {
                    acc[acc.lastIndex] = acc.lastOrNull()?.first to date
                }
                acc
            }.map { (startDate, endDate) ->
                HolidayRange(
                    startDate = startDate!!.format(DateTimeFormatter.ISO_LOCAL_DATE),
                    endDate = endDate!!.format(DateTimeFormatter.ISO_LOCAL_DATE)
                )
            }

            return holidayRanges
        }
    }
}
