package app.booking.ui

import androidx.lifecycle.viewModelScope
import com.dorravex.model.config.DailyLog
import com.dorravex.model.config.DailyLogBody
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Without a stored customer or customer id this returns quietly, with nothing fetched.
 */
internal suspend fun BookingViewModel.syncDailyLogs() {
    try {
        val customer = preferences.getCustomer() ?: return
        val customerID = customer.id ?: return

        val remoteDailyLogs = vennEndpoint.api.getDailyLogs(customerID)
        val localDailyLogs = preferences.getDailyLogs()

        // The sizes decide the direction: when the server has at least as many logs, its list
        // replaces the local one, even if the contents differ.
        if (remoteDailyLogs.size >= localDailyLogs.size) {
            preferences.setDailyLogs(remoteDailyLogs)
        } else {
            // Upload the local logs that the server does not have yet
            val missingLogs = localDailyLogs.minus(remoteDailyLogs.toSet())
            missingLogs.forEach { dailyLog ->
                vennEndpoint.api.postTrackingLog(
                    DailyLogBody(dailyLog),
                    customerID
                )
            }
        }

        // This read comes after either branch, so it sees whatever local list is stored now.
        val mergedDailyLogs = preferences.getDailyLogs()

        viewModelScope.launch {
            updateStateAction(mergedDailyLogs)
        }
    } catch (e: Exception) {
        // Any failure, network or storage, is only logged and never reaches the user.
        Timber.e(e)
    }
}

/**
 * Rebuilds the calendar state for the visible month with the new logs (null keeps the logs already
 * in the state); the log doses flag is kept.
 */
private fun BookingViewModel.updateStateAction(newList: List<DailyLog>?) {
    calendarState.value = CalendarState(
        calendar = visibleMonth,
        dailyLogs = newList ?: calendarState.value.dailyLogs,
        logDoses = calendarState.value.logDoses,
    )
}
