package countries

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import preferences.VennSharedPreferences
import storage.PreferenceStore

/** A country the picker offers: its ISO 3166-1 alpha-2 [code] and its name in the device language. */
data class CountryPickerItem(val code: String, val displayName: String)

/** The picker's countries, by name. */
data class CountryPickerUiState(val countries: List<CountryPickerItem> = emptyList())

/**
 * The country picker's state: the store's shipping destinations (the codes the app keeps under
 * "shippingDestinations", as the phone field reads them), unknown codes left out, sorted by name.
 */
@HiltViewModel
class CountryPickerViewModel @Inject constructor(
    vennSharedPreferences: VennSharedPreferences,
) : ViewModel() {

    private val state = MutableStateFlow(
        CountryPickerUiState(
            PreferenceStore.readList(vennSharedPreferences.preferences, "shippingDestinations")
                .mapNotNull { Country.findCountry(it, false) }
                .map { CountryPickerItem(it.name, Locale("", it.name).displayCountry) }
                .sortedBy { it.displayName }
        )
    )

    val uiState: StateFlow<CountryPickerUiState> = state.asStateFlow()
}
