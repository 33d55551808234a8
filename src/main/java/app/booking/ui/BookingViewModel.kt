/*
 * Keeps the booking screen's calendar and booking states as observable Compose state. On creation
 * it loads the stored daily logs and starts a background sync of them. Date selection and forward
 * navigation both depend on the editable flag.
 */
package app.booking.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import config.VennConfig
import app.network.VennEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preferences.VennSharedPreferences
import java.time.LocalDate

class BookingViewModel(
    application: Application,
    val preferences: VennSharedPreferences,
    val vennConfig: VennConfig,
    val vennEndpoint: VennEndpoint,
    val analyticsRepository: AnalyticsTracker,
) : AndroidViewModel(application) {

    /**
     * The month the calendar shows; updateStateAction copies it into the calendar state after a
     * sync.
     */
    var visibleMonth: LocalDate = LocalDate.now()
    val calendarState = mutableStateOf(CalendarState())
    val bookingState = mutableStateOf<BaseHost>(ReadyState())

    /**
     * Set once at construction; canNavigateForward compares against it.
     */
    val today = LocalDate.now()

    var editable = false

    init {
        viewModelScope.launch {
            loadDailyLogs()
        }
        viewModelScope.launch(Dispatchers.IO) {
            syncDailyLogs()
        }
    }

    fun canNavigateForward(): Boolean {
        // Month numbers are compared without the year first. For example, month 11 of last year
        // against month 2 now fails that test but passes the year test.
        return visibleMonth.monthValue < today.monthValue
                || visibleMonth.year < today.year
                || editable
    }

    fun selectDate(it: LocalDate) {
        // Only an editable calendar accepts a selection, and never a past date
        if (!editable || it < LocalDate.now()) return
        calendarState.value = calendarState.value.copy(
            selectedDate = it
        )
    }

    /** The confirmation's close icon and DONE button both return to an empty booking form. */
    fun onCloseClicked() {
        bookingState.value = ReadyState()
    }

    fun onDoneClicked() {
        bookingState.value = ReadyState()
    }

    fun updateNote(note: String?) {
        val state = bookingState
        // Only the note changes; the loading flag is kept.
        state.value = (state.value as ReadyState).copy(
            note = note,
        )
    }

}
