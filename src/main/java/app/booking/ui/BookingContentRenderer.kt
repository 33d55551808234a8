/*
 * Picks what the booking screen shows from the view model's bookingState and wraps it in a
 * Material Scaffold. Each branch re-reads the state, looks up its own theme from
 * screen.vennConfig, and forwards the shared MutableState holders and the coroutine scope to the
 * content composable for that state. BrandsContent stands apart: it feeds BrandsScreen the view
 * model's main brands plus the selected index held in a state the caller owns.
 */
package app.booking.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import brands.BrandsUiState
import app.basket.BrandsViewModel
import brandslist.BrandsScreen
import com.dorravex.model.theme.brands.BrandsTheme
import kotlinx.coroutines.CoroutineScope
import loading.LoadingIndicator
import app.theme.mapping.Router

/**
 * Renders the current booking state: the booking flow with its sheet, the appointment
 * (or a loading indicator while it loads), or the confirmation screen.
 */
@Composable
internal fun BookingContentRenderer(
    screen: AppointmentsFragment,
    sheetState: ModalBottomSheetState,
    selectedService: MutableState<*>,
    scope: CoroutineScope,
    selectedDate: MutableState<*>,
    selectedTime: MutableState<*>,
    customerName: MutableState<*>,
    customerNotes: MutableState<*>
) {
    // The when has no else branch, so a state of any other type renders nothing at all.
    when (screen.viewModel.bookingState.value) {
        is ReadyState -> {
            val bookingTheme = screen.vennConfig.getThemeConfig().bookingTheme
            // Re-reads the state and narrows it to ReadyState so BookingScaffoldContent gets a
            // typed value; the nullable cast yields null rather than throwing.
            val bookingState = screen.viewModel.bookingState.value as? ReadyState
            Scaffold(
                topBar = { ScreenContentLambda(0, bookingTheme, screen).invoke(currentComposer, 0) }
            ) { paddingValues ->
                BookingScaffoldContent(
                    paddingValues,
                    screen,
                    bookingState,
                    scope,
                    bookingTheme,
                    sheetState,
                    selectedService,
                    selectedDate,
                    selectedTime,
                    customerName,
                    customerNotes
                )
            }
        }
        is AppointmentsState -> {
            val appointmentTheme = screen.vennConfig.getThemeConfig().appointmentTheme
            val appointmentState = screen.viewModel.bookingState.value as? AppointmentsState
            // While the appointment is loading, only a centered indicator fills the screen, with
            // no top bar; a null state or loading == false falls through to the full scaffold.
            if (appointmentState != null && appointmentState.loading) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    LoadingIndicator(color = screen.vennConfig.getThemeConfig().loadingIndicatorColor.color)
                }
            } else {
                Scaffold(
                    topBar = { ScreenContentLambda(1, appointmentTheme, screen).invoke(currentComposer, 0) }
                ) { paddingValues ->
                    AppointmentContent(paddingValues, appointmentTheme, appointmentState, screen)
                }
            }
        }
        is ComposeDialogView -> {
            val bookingTheme = screen.vennConfig.getThemeConfig().bookingTheme
            // This Scaffold has no topBar, unlike the other two branches, and selectedDate is the
            // one holder not forwarded to its content.
            Scaffold { paddingValues ->
                ScreenContentLambda3(
                    bookingTheme,
                    screen.viewModel,
                    selectedService,
                    selectedTime,
                    customerName,
                    customerNotes,
                    0
                ).invoke(paddingValues, currentComposer, 0)
            }
        }
    }
}

/**
 * Brands screen for the current customer, showing the selected index from [state].
 */
@Composable
internal fun BrandsContent(
    navigator: Router,
    viewModel: BrandsViewModel,
    brandsTheme: BrandsTheme,
    onBrandSelect: (Any?) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    state: MutableState<BrandsUiState>
) {
    // The customer is read from shared preferences on each recomposition; the brand list comes
    // from the view model's own state, while the state parameter supplies only the selected index.
    val customer = viewModel.vennSharedPreferences.customer
    BrandsScreen(
        navigator,
        viewModel.state.value.mainBrands,
        brandsTheme,
        customer,
        state.value.selectedIndex,
        onBrandSelect,
        onBack,
        onClose,
        onRetry
    )
}
