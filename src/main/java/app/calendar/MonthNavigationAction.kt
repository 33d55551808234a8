package app.calendar

import app.booking.ui.BookingViewModel
import app.booking.ui.UpdateStateAction
import app.booking.ui.ViewModelLaunchAction
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A direction of 0 steps the visible month back. Any other value steps it forward, but only when
 * the state allows it. Each change then launches a state refresh in viewModelScope.
 */
class MonthNavigationAction(private val calendarState: BookingViewModel, private val direction: Int) : () -> Unit  {
    override fun invoke() {
        // 0 moves to the previous month, any other value to the next one
        when(direction) {
            0 -> {
                calendarState.today.lengthOfMonth()
                // Guards withMonth against 0. January takes the year-wrap branch instead.
                if (calendarState.visibleMonth.monthValue > 1) {
                    val month = calendarState.visibleMonth
                    calendarState.visibleMonth = month.withMonth(month.monthValue - 1)
                } else if (calendarState.visibleMonth.monthValue == 1) {
                    val month = calendarState.visibleMonth
                    // January wraps to December of the previous year, pinned to day 1. For
                    // example, January of year Y becomes the 1st of December, Y-1.
                    calendarState.visibleMonth = month.withYear(month.year - 1).withMonth(12).withDayOfMonth(1)
                }
                calendarState.viewModelScope.launch(block = UpdateStateAction(calendarState, null, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                // canGoForward is checked first. When it is false, nothing changes and no refresh
                // is launched.
                if (calendarState.canNavigateForward()) {
                    val monthValue = calendarState.visibleMonth.monthValue
                    val currentDate = calendarState.today
                    // Stays within the same year when the month is before the current month of the
                    // current year, or future months are allowed and the month is below 12, or the
                    // month is below 12 in a year other than the current one.
                    if (monthValue < currentDate.monthValue && calendarState.visibleMonth.year == currentDate.year
                        || calendarState.editable && monthValue < 12
                        || calendarState.visibleMonth.monthValue < 12
                        && (calendarState.visibleMonth.year != currentDate.year || calendarState.editable)) {
                        val month = calendarState.visibleMonth
                        // This branch only runs for months up to 11, so withMonth stays within range.
                        calendarState.visibleMonth = month.withMonth(month.monthValue + 1)
                    } else if ((calendarState.visibleMonth.year < currentDate.year || calendarState.editable)
                        && calendarState.visibleMonth.monthValue == 12) {
                        val month = calendarState.visibleMonth
                        // December rolls over to January of the next year. The day is reset to 1
                        // unless the visible month matches the current date's month.
                        calendarState.visibleMonth = month.withYear(month.year + 1).withMonth(1).let {
                            if (calendarState.visibleMonth.month != currentDate.month) it.withDayOfMonth(1) else it
                        }
                    }
                    calendarState.viewModelScope.launch(block = ViewModelLaunchAction(calendarState, null) as suspend CoroutineScope.() -> Unit)
                }
            }
        }
    }
}
