/*
 * Supplies a screen's composable body chosen by an integer kind, and only kind 15, the address
 * form, is handled. The form resolves its theme from composition locals inside VennTheme, collects
 * the view model's view state, and draws one text field for each input entry. Saving first writes
 * validation errors into the view model's state flow, then launches submission in the view model's
 * scope. When the state later reports a save whose response carries a customer, that customer is
 * stored in shared preferences and the router navigates back.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.padding
import androidx.lifecycle.viewModelScope
import app.address.AddressFieldType
import app.address.AddressFormFragment
import app.address.AddressViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.result.LoadResult
import com.dorravex.android.R
import com.dorravex.model.api.customers.CreateAddressResponseModel
import com.dorravex.model.api.customers.UpdateAddressResponseModel
import kotlinx.coroutines.flow.update
import app.address.TopBarContent
import app.address.submitAddressLambda
import app.compose.call
import app.ui.input.VennTextField
import app.ui.label.ThemedLabel
import app.ui.theme.VennTheme
import com.dorravex.model.config.AddressesTheme
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import kotlinx.coroutines.launch
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import modifiers.noRippleClickable
import spacing.padding
import topbar.VennTopBar
import util.applyBackground

/**
 * A screen's composable content, picked by [kind] over [host]: 15 is the add/edit address form of
 * an [AddressFormFragment].
 */
class ScreenContentLambda(
    private val host: Any?,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * The changed flags are ignored. The form is composed through the given composer with
     * composer.call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 15 throws, so a new screen needs its own branch here. The host is
        // cast without a check, so a host of the wrong type throws a ClassCastException.
        when (kind) {
            15 -> composer.call { AddressForm(host as AddressFormFragment) }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/**
 * The address form in the app theme: the addresses theme's top bar, one text field a field of the
 * view model's state (each edit goes to the view model) and the save label, which submits the form
 * (an update when the fragment edits a stored address).
 */
@Composable
private fun AddressForm(fragment: AddressFormFragment) {
    VennTheme(fragment.vennConfig, fragment.apiClient) {
        // A null theme leaves every themed part on its defaults, and it also removes the save
        // label below, which leaves the form with no way to submit.
        val theme = VennStyles.getTheme(
            LocalThemeConfig.current.addressesTheme,
            LocalInfoConfig.current,
            ScreenConfigurations.Addresses,
        ).theme as AddressesTheme?
        val viewModel = fragment.getAddressViewModel()
        // The state is delegated, so each emission of viewState recomposes the form with the new
        // field list and save result.
        val state by viewModel.viewState.collectAsState()
        Scaffold(
            topBar = {
                VennTopBar(
                    navigationBarTheme = theme?.navigationBar,
                    buttonLinker = fragment.buttonLinker,
                    title = { TopBarContent(theme, 1)(null, currentComposer, 0) },
                )
            },
        ) { padding ->
            Column(
                Modifier
                    .applyBackground(theme?.backgroundColor?.color, RectangleShape)
                    .fillMaxWidth()
                    .padding(padding)
                    .padding(theme?.margin)
                    .verticalScroll(rememberScrollState()),
            ) {
                // A saved address is stored as the customer's, whose list then shows it.
                LaunchedEffect(state.onAddressSuccess) {
                    // The effect is keyed on onAddressSuccess, so it reruns only when that value
                    // changes. Content that is not a LoadResult, or has no body, gives null and
                    // does nothing.
                    val saved = (state.onAddressSuccess?.content as? LoadResult<*>)?.body()
                    // Create and update responses both carry the customer, and the create response
                    // is tried first.
                    val customer = (saved as? CreateAddressResponseModel)?.data?.customer ?: (saved as? UpdateAddressResponseModel)?.data?.customer
                    // Without a customer, for example after a failed save, the user stays on the
                    // form.
                    if (customer != null) {
                        // The customer is stored before navigating back.
                        fragment.sharedPreferences.customer = customer
                        fragment.router.goBack()
                    }
                }
                // The message is read during composition because the click lambda below cannot
                // call stringResource. The captured string is then handed to requiredFieldsFilled.
                val required = stringResource(R.string.address_field_required)
                // The text shown is field.value from state, so a field only changes after the view
                // model applies the edit passed in through errorLambda.
                state.addressInputData.forEach { field ->
                    VennTextField(
                        label = field.value,
                        theme = theme?.textField,
                        isError = !field.isValid,
                        errorMessage = field.errorMessage,
                        hint = null,
                        hintLabelTheme = theme?.placeholder,
                        placeholder = stringResource(field.type.hint),
                        errorLambda = { viewModel.updateAddressField(it, field.type) },
                    )
                }
                // With no saveButton in the theme, the form cannot be submitted.
                theme?.saveButton?.let { saveButton ->
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth().noRippleClickable {
                            // Validation runs synchronously on the click and writes errors into
                            // state before deciding. The launch is in viewModelScope, so
                            // submission is not tied to this composition.
                            if (viewModel.requiredFieldsFilled(required)) viewModel.viewModelScope.launch {
                                // The state is read at launch time. Whether addressId is present
                                // selects an update of a stored address rather than a create.
                                submitAddressLambda(viewModel.state.value, fragment.addressId != null, viewModel)
                            }
                        },
                        text = saveButton.text ?: "",
                        theme = saveButton,
                    )
                }
            }
        }
    }
}

/** The form field's placeholder (the account strings). */
private val AddressFieldType.hint: Int
    get() = when (this) {
        // The when has no else branch, so adding an AddressFieldType constant will not compile
        // until it gets a string here.
        AddressFieldType.FIRSTNAME -> R.string.address_field_first_name
        AddressFieldType.LASTNAME -> R.string.address_field_last_name
        AddressFieldType.ADDRESS_1 -> R.string.address_field_line_1
        AddressFieldType.ADDRESS_2 -> R.string.address_field_line_2
        AddressFieldType.CIY -> R.string.address_field_city
        AddressFieldType.STATE -> R.string.address_field_state
        AddressFieldType.ZIP -> R.string.address_field_zip
        AddressFieldType.COUNTRY -> R.string.address_field_country
    }

/**
 * Marks each required field left blank (all but the second line and the state) with [message], as
 * the field states' validity and error message are shown; true when none is blank, so the form saves.
 */
private fun AddressViewModel.requiredFieldsFilled(message: String): Boolean {
    // Only these two types may be left blank; every other type is required.
    val optional = setOf(AddressFieldType.ADDRESS_2, AddressFieldType.STATE)
    // The update is an atomic read-modify-write on the state flow. It only ever sets isValid to
    // false and never back to true.
    state.update { form ->
        form.copy(addressInputData = form.addressInputData.map {
            // isBlank counts whitespace as empty. For example, a ZIP of two spaces is flagged,
            // while a blank ADDRESS_2 is left unchanged.
            if (it.value.isBlank() && it.type !in optional) it.copy(isValid = false, errorMessage = message) else it
        })
    }
    // Every field counts here, including optional ones. An invalid flag set earlier, even on a
    // field now filled, therefore blocks the save.
    return state.value.addressInputData.all { it.isValid }
}
