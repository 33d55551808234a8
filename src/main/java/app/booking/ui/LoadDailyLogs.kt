/*
 * Replaces the whole calendar state with defaults that hold the stored daily logs.
 */
package app.booking.ui

internal suspend fun BookingViewModel.loadDailyLogs() {
    calendarState.value = CalendarState(
        dailyLogs = preferences.getDailyLogs()
    )
}
