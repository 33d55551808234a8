/*
 * Immutable calendar snapshot: the shown month, a selected date defaulting to a week ahead, the
 * daily logs and a dose flag.
 */
package app.booking.ui

import com.dorravex.model.config.DailyLog
import java.time.LocalDate

data class CalendarState(
    val calendar: LocalDate = LocalDate.now(),
    val selectedDate: LocalDate = LocalDate.now().plusDays(7),
    val dailyLogs: List<DailyLog> = listOf(),
    val logDoses: Boolean = true,
)
