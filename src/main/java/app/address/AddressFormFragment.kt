package app.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import config.VennConfig
import config.ButtonLinker
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import app.navigation.VennNavigator
import screens.ScreenContentLambda
import app.analytics.AnalyticsTracker
import app.ui.theme.ApiClient
import app.coroutine.state.UserPreferences
import preferences.VennSharedPreferences

/**
 * Add or edit address form; the fields are prefilled when addressId matches one of the customer's
 * stored addresses.
 */
class AddressFormFragment : AddressFragmentBase() {

    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var router: VennNavigator
    @Inject lateinit var dialogHelper: ApiClient
    @Inject lateinit var addressFormState: VennConfig
    @Inject lateinit var deepLinkHelper: ButtonLinker
    @Inject lateinit var sharedPreferences: VennSharedPreferences

    /**
     * Resolved lazily on first use, so it is read only once arguments are available.
     */
    val addressId: String? by lazy(AddressArgumentLambda(this, 0))
    val lazyLabel by lazy(AddressArgumentLambda(this, 1))
    private val viewModel: AddressViewModel by viewModels()

    override fun shouldShowBottomNav() = true

    override fun getScreenName() = "add or edit address"

    /**
     * Fills the view model's address fields once per fragment creation, in a fixed order: first
     * name, last name, two address lines, city, state, zip, country.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = getAddressViewModel()
        val existingAddressId = addressId

        // The cast fails with an exception unless sharedPreferences is a UserPreferences.
        val customer = (vm.vennSharedPreferences as UserPreferences).customer
        val state = vm.state
        if (customer != null) {
            val customerAddresses = customer.addresses
            if (customerAddresses != null) {
                // A null addressId matches only an address whose id is also null.
                val address = customerAddresses.firstOrNull { it.id == existingAddressId }
                if (address != null) {
                    // Safe to force here: a null id could only match an address whose own id is
                    // null, which the lookup would need.
                    vm.lastInput = existingAddressId!!
                    val addresses = buildList {
                        add(AddressFieldState(AddressFieldType.FIRSTNAME, address.firstName ?: "", true, ""))
                        add(AddressFieldState(AddressFieldType.LASTNAME, address.lastName ?: "", true, ""))
                        add(AddressFieldState(AddressFieldType.ADDRESS_1, address.addressLine1 ?: "", true, ""))
                        add(AddressFieldState(AddressFieldType.ADDRESS_2, address.addressLine2 ?: "", true, ""))
                        add(AddressFieldState(AddressFieldType.CIY, address.city ?: "", true, ""))
                        add(AddressFieldState(AddressFieldType.STATE, address.province ?: "", true, ""))
                        add(AddressFieldState(AddressFieldType.ZIP, address.zip ?: "", true, ""))
                        add(AddressFieldState(AddressFieldType.COUNTRY, address.country ?: "", true, ""))
                    }
                    state.update { it.copy(addressInputData = addresses) }
                    // Returning early keeps the empty-field defaults below from overwriting the
                    // prefilled values.
                    return
                }
            }
        }
        // No stored address to edit: start with empty fields
        val addresses = buildList {
            add(AddressFieldState(AddressFieldType.FIRSTNAME, "", true, ""))
            add(AddressFieldState(AddressFieldType.LASTNAME, "", true, ""))
            add(AddressFieldState(AddressFieldType.ADDRESS_1, "", true, ""))
            add(AddressFieldState(AddressFieldType.ADDRESS_2, "", true, ""))
            add(AddressFieldState(AddressFieldType.CIY, "", true, ""))
            add(AddressFieldState(AddressFieldType.STATE, "", true, ""))
            add(AddressFieldState(AddressFieldType.ZIP, "", true, ""))
            add(AddressFieldState(AddressFieldType.COUNTRY, "", true, ""))
        }
        state.update { it.copy(addressInputData = addresses) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Index 15 selects this screen's content from the shared content lambda.
                ScreenContentLambda(this@AddressFormFragment, 15)(currentComposer, 0)
            }
        }
    }

    fun getAddressViewModel() = viewModel
}
