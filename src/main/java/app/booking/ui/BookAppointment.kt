/*
 * Submits a booking for the date selected in the calendar, using the note held in the ready form
 * state. On success it records the booking in analytics and shows the confirmation dialog; on
 * failure it clears the loading flag.
 */
package app.booking.ui

import com.dorravex.model.api.AppointmentBookingRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookingViewModel.bookAppointment(
    serviceId: String,
    providerId: String,
    startTime: String,
    type: String?,
) {
    val state = bookingState
    try {
        val slotDate = calendarState.value.selectedDate.toString()
        // This reads the note from the booking state, so it expects the ready form state.
        val patientNote = (state.value as ReadyState).note
        val appointmentBookingRequestModel = AppointmentBookingRequestModel(
            providerId,
            slotDate,
            serviceId,
            startTime,
            patientNote,
            type
        )

        val response = vennEndpoint.api.bookAppointment(
            appointmentBookingRequestModel
        )
        if (response.isSuccessful) {
            analyticsRepository.trackBookedAppointment(type)
            state.value = ComposeDialogView
        } else {
            state.value = (state.value as ReadyState).copy(loading = false)
        }
    } catch (e: Exception) {
        state.value = (state.value as ReadyState).copy(loading = false)
        // The toast is shown on the main thread, whichever dispatcher runs this function.
        withContext(Dispatchers.Main) { showLoadErrorToast() }
    }
}
