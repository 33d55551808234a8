/*
 * Fetches appointments and splits them by date and start time into upcoming and past lists. A
 * missing body gives two empty lists. The lists are published only while the booking state still
 * shows appointments. Failures end the loading flag, and thrown errors are also logged and toasted
 * on the main thread.
 */
package app.booking.ui

import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun BookingViewModel.loadAppointments() {
    val state = bookingState
    try {
        // Success is checked separately from the body being present.
        val response = vennEndpoint.api.getAppointments()
        val appointmentsResponseBody = response.body()
        if (response.isSuccessful) {
            val appointmentsState = AppointmentsState(
                upcoming = appointmentsResponseBody?.appointments?.filter {
                    // The time is split on a colon into hours and minutes, so "14:05" gives 14:05
                    // on the parsed ISO date. Any part after a second colon is ignored.
                    val date = LocalDate.parse(it.date)
                    val time =
                        date.atTime(it.time.split(":")[0].toInt(), it.time.split(":")[1].toInt())
                    time > LocalDateTime.now()
                } ?: emptyList(),
                past = appointmentsResponseBody?.appointments?.filter {
                    val date = LocalDate.parse(it.date)
                    val time =
                        date.atTime(it.time.split(":")[0].toInt(), it.time.split(":")[1].toInt())
                    // Both comparisons are strict, so an appointment at exactly the current
                    // instant falls in neither list.
                    time < LocalDateTime.now()
                } ?: emptyList(),
                loading = false
            )
            if (state.value is AppointmentsState) {
                state.value = appointmentsState
            }
        } else {
            // The state is left alone if it changed during the request.
            (state.value as? AppointmentsState)?.let { state.value = it.withLoadingFinished() }
        }
    } catch (e: Exception) {
        Timber.e(e)
        (state.value as? AppointmentsState)?.let { state.value = it.withLoadingFinished() }
        withContext(Dispatchers.Main) { showLoadErrorToast() }
    }
}
