package app.booking.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.dorravex.model.config.Store

/**
 * The booking form's choice taps: kind 0 selects a meeting type ([value] is the choice), kind 1 a
 * store (the state keeps the store's id).
 */
class SelectValueAction(val kind: Int, val value: Any?, val state: State<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (state as MutableState<Any?>).value = value
            else -> (state as MutableState<String?>).value = (value as Store).id
        }
    }
}

/**
 * The booking form's quick date picks: [date] becomes the selected date of the calendar; [kind]
 * only tells the first pick from the second.
 */
class SelectDateAction(val fragment: AppointmentsFragment, val date: java.time.LocalDate, val kind: Int) : () -> Unit {
    override fun invoke() {
        val calendarState = fragment.viewModel.calendarState
        calendarState.value = calendarState.value.copy(selectedDate = date)
    }
}
