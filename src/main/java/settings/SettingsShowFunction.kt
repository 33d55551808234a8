package settings

import app.settings3.SettingsViewModel
import app.settings3.ValueOption
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Value callbacks of the settings screen; [mode] selects which setting the given string updates.
 */
class SettingsShowFunction(
    @JvmField val viewModel: SettingsViewModel,
    @JvmField val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                // Modes 0 and 1 both hand the raw string to onValueSelected.
                viewModel.onValueSelected(input as String)
            }
            1 -> {
                viewModel.onValueSelected(input as String)
            }
            2 -> {
                val text = input as String
                // The item must be a ValueOption, or the cast throws. Only its value changes.
                viewModel._state.update {
                    it.copy(selectionItem = (viewModel._state.value.selectionItem as ValueOption).copy(value = text))
                }
            }
            3 -> {
                val text = input as String
                viewModel._state.update {
                    it.copy(extraItem = (viewModel._state.value.extraItem as ValueOption).copy(value = text))
                }
            }
            else -> {
                val countryCode = input as String
                val config = viewModel.configRepository
                // Null when no languages are configured for the country.
                val languages: List<String>? = if (config.getConfig().countryLanguages != null) {
                    // The lookup uses the lowercased code in Locale.ROOT, so the result does not
                    // depend on the device locale. A country with no entry, or with an empty list,
                    // yields null.
                    config.getConfig().countryLanguages?.get(countryCode.lowercase(Locale.ROOT))?.takeIf { it.isNotEmpty() }
                } else {
                    null
                }
                val state = viewModel._state
                if (languages != null) {
                    val current = state.value
                    val country = (state.value.country as ValueOption).copy(value = countryCode)
                    // Each code is shown in its own language, for example "de" as "Deutsch". The
                    // first becomes the selected value, and first() throws on an empty list.
                    val language = (state.value.language as ValueOption).copy(
                        value = languages.map { Locale(it).getDisplayLanguage(Locale(it)) }.first(),
                        possibleValues = languages.map { Locale(it).getDisplayLanguage(Locale(it)) },
                    )
                    // Language and country are swapped in a single assignment, so observers never
                    // see one without the other.
                    state.value = current.copy(language = language, country = country)
                } else {
                    // Without languages for the country, only the country changes.
                    val current = state.value
                    state.value = current.copy(
                        country = (state.value.country as ValueOption).copy(value = countryCode),
                    )
                }
            }
        }
        return Unit
    }
}
