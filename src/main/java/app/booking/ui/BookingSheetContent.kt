package app.booking.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import calendar.PaddingModifier
import com.dorravex.model.theme.booking.BookingTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The booking form's date sheet ("OTHER DATES"): the calendar over [calendarState]; a tapped day
 * (today or later) becomes the selected date and the sheet closes.
 */
@Composable
internal fun BookingSheetContent(
    screen: AppointmentsFragment,
    calendarState: MutableState<*>,
    theme: BookingTheme?,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState
) {
    @Suppress("UNCHECKED_CAST")
    val state = calendarState as MutableState<CalendarState>
    PaddingModifier.BookingCalendar(Modifier, screen.viewModel, state.value) { date ->
        // As in BookingViewModel.selectDate, a past date is not taken.
        if (date >= LocalDate.now()) {
            state.value = state.value.copy(selectedDate = date)
            scope.launch { sheetState.hide() }
        }
    }
}
