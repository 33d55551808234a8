package app.booking.ui

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.dorravex.model.theme.booking.Choice

/**
 * The booking screen: the form's selections (meeting type, store id, the view model's calendar
 * for the date, time of day, duration in minutes) live here and go to [BookingContentRenderer]
 * in the order it takes them; the date sheet starts hidden.
 */
@Composable
internal fun AppointmentsScreen(screen: AppointmentsFragment) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    val choice = remember { mutableStateOf<Choice?>(null) }
    val storeId = remember { mutableStateOf<String?>(null) }
    val timeOfDay = remember { mutableStateOf<String?>(null) }
    val duration = remember { mutableStateOf<String?>(null) }
    BookingContentRenderer(
        screen,
        sheetState,
        screen.viewModel.calendarState,
        scope,
        choice,
        storeId,
        timeOfDay,
        duration
    )
}
