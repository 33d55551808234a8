package app.booking.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import config.ButtonLinker
import config.VennConfig
import app.navigation.VennNavigator
import app.booking.ui.HiltFragmentBase

class AppointmentsFragment : HiltFragmentBase() {

    /**
     * The bottom navigation stays shown on this fragment and it is reported under the name "booking".
     */
    override fun shouldShowBottomNav(): Boolean = true

    override fun getScreenName(): String = "booking"

    val viewModel: BookingViewModel by viewModels()

    lateinit var vennConfig: VennConfig
    lateinit var buttonLinker: ButtonLinker
    var navigator: VennNavigator? = null

    /** When true, the initial appointments load is not started in [onCreate]. */
    private val skipLoading = lazy(SwitchFunction0(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true value skips both the loading state and the fetch, so uiState keeps whatever it
        // already held.
        if (!(skipLoading.value as Boolean)) {
            val model = viewModel
            // The loading flag is set on the main thread before the IO launch, so the screen shows
            // loading before any result arrives.
            model.bookingState.value = AppointmentsState(emptyList(), emptyList(), true)
            // loadAppointments runs on Dispatchers.IO in viewModelScope, so it is cancelled with
            // the view model, not with this fragment.
            model.viewModelScope.launch(Dispatchers.IO) { model.loadAppointments() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is a ComposeView; all content comes from AppointmentsScreen bound to the shared
        // view model.
        return ComposeView(requireContext()).apply {
            setContent { AppointmentsScreen(this@AppointmentsFragment) }
        }
    }

    companion object {
        /** Formats a date as a short day label such as "Tue, Mar 04". */
        @JvmStatic
        fun formatDayLabel(fragment: AppointmentsFragment, date: LocalDate): String =
            date.format(DateTimeFormatter.ofPattern("eee, MMM dd"))
    }
}
