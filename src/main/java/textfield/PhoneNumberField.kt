/*
 * Lays out a row with a tappable calling-code label, which opens a dropdown of the picker's
 * countries, next to a themed phone text field. The typed number is held in local remembered state
 * and also passed to onValueChange. The selected code is not stored here: the label always shows
 * countryCode, so it changes only when the caller passes the chosen code back in. PhoneNumberUtil
 * converts between calling codes and region codes in both directions.
 */
package textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.basket.TextFieldTheme
import com.google.i18n.phonenumbers.PhoneNumberUtil
import countries.CountryPickerViewModel
import java.util.Locale

/**
 * The phone number field: the selected calling code ([countryCode], such as 44) opens the
 * [countryPicker]'s countries, named in [regionInfo]'s language; choosing one hands its calling
 * code to [onCountrySelected]. The typed number goes to [onValueChange]; [errorMessage] shows when
 * [isError].
 */
@Composable
fun PhoneNumberField(
    textFieldTheme: TextFieldTheme?,
    enabled: Boolean = true,
    regionInfo: Locale,
    countryCode: Int,
    countryPicker: CountryPickerViewModel,
    phoneNumberUtil: PhoneNumberUtil,
    isError: Boolean,
    errorMessage: String?,
    onValueChange: (String) -> Unit,
    onCountrySelected: (Any?) -> Unit,
) {
    // The number starts empty and lives only in this remembered state; no value from the caller is
    // ever read back into it.
    val number = remember { mutableStateOf("") }
    // Whether the country dropdown is open: a tap on the label sets it, and dismissing the menu or
    // choosing a country clears it.
    val expanded = remember { mutableStateOf(false) }
    // Collecting the picker's UI state recomposes the menu whenever a new country list is emitted.
    val countries = countryPicker.uiState.collectAsState().value.countries
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box {
            // For example, 44 gives "GB", so the label reads "GB +44".
            val region = phoneNumberUtil.getRegionCodeForCountryCode(countryCode)
            ThemedLabel(
                Modifier.padding(end = 8.dp).clickable(enabled = enabled) { expanded.value = true },
                text = "$region +$countryCode",
                theme = textFieldTheme?.placeholder,
            )
            // When disabled, the label's clickable is off, so the menu cannot be opened.
            DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                countries.forEach { country ->
                    val code = phoneNumberUtil.getCountryCodeForRegion(country.code)
                    // Closes the menu before reporting, and hands over the numeric calling code
                    // rather than the region code.
                    DropdownMenuItem(onClick = {
                        expanded.value = false
                        onCountrySelected(code)
                    }) {
                        // A locale with no language and only the country's code yields the
                        // country's name in regionInfo's language, for example "United Kingdom
                        // +44" for an English locale.
                        Text("${Locale("", country.code).getDisplayCountry(regionInfo)} +$code")
                    }
                }
            }
        }
        // Weight 1 lets the field take the width left over after the code label; the phone
        // keyboard's action button is Next.
        ThemedTextField(
            modifier = Modifier.weight(1f),
            enabled = enabled,
            value = number.value,
            isError = isError,
            supportLabel = errorMessage,
            textFieldTheme = textFieldTheme,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            onValueChange = {
                number.value = it
                onValueChange(it)
            },
        )
    }
}
