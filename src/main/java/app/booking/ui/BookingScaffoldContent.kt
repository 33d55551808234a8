/*
 * Lays the booking form under a modal bottom sheet inside the scaffold body. The same sheetState
 * and scope go to both the sheet content and the form, so both act on one sheet.
 */
package app.booking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorravex.model.theme.booking.BookingTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Body of the booking scaffold: the booking content with a modal sheet over it.
 * The sheet can't be dragged by gestures.
 */
@Composable
internal fun BookingScaffoldContent(
    paddingValues: PaddingValues,
    screen: AppointmentsFragment,
    bookingState: ReadyState?,
    scope: CoroutineScope,
    theme: BookingTheme?,
    sheetState: ModalBottomSheetState,
    selectedService: MutableState<*>,
    selectedDate: MutableState<*>,
    selectedTime: MutableState<*>,
    customerName: MutableState<*>,
    customerNotes: MutableState<*>
) {
    // Padding applies to the whole layout, so the sheet and its 32% black scrim stay inside the
    // scaffold's content area; with gestures off, the sheet moves only through sheetState calls.
    ModalBottomSheetLayout(
        sheetContent = {
            BookingSheetContent(screen, selectedService, theme, scope, sheetState)
        },
        modifier = Modifier.padding(paddingValues),
        sheetState = sheetState,
        sheetGesturesEnabled = false,
        scrimColor = Color.Black.copy(alpha = 0.32f)
    ) {
        // The form is built as a lambda object and invoked with the current composer; it gets the
        // date and time holders, which the sheet does not.
        BookingFormContent(
            screen,
            bookingState,
            scope,
            theme,
            sheetState,
            selectedDate,
            selectedTime,
            selectedService,
            customerName,
            customerNotes
        ).invoke(currentComposer, 0)
    }
}
