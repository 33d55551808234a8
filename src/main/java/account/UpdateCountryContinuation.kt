/*
 * Chooses the current country code and writes it into the locale state. A non-empty selected
 * country wins; otherwise the first international pricing option's code is used; otherwise the
 * detected country. The selected and detected values are uppercased, but the pricing option's code
 * is not.
 */
package account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

suspend fun updateCountryContinuation(viewModel: LocaleViewModel, scope: CoroutineScope) {

    // Each async is awaited before the next one starts, so the two reads run one after the other.
    val selectedDeferred = scope.async {
        fetchSelectedLanguageContinuation(viewModel)
    }

    val selected = selectedDeferred
        .await()
        ?.uppercase()

    val detected = scope.async {
        fetchCurrentCountryContinuation(viewModel)
    }

    val detectedName = detected
        .await()
        .uppercase()

    val finalCountryCode =
        when {
            // For example, a stored "de" becomes "DE" and is used as it is.
            !selected.isNullOrEmpty() ->
                selected

            else -> {
                // Fall back to the first international pricing option, then to the detected country
                val hasFallback =
                    viewModel
                        .vennConfig
                        .getInfoConfig()
                        .internationalPricingOptions
                        .firstOrNull() != null

                if (hasFallback) {
                    val fallback =
                        viewModel
                            .vennConfig
                            .getInfoConfig()
                            .internationalPricingOptions
                            .firstOrNull()

                    // An option with a null country code still falls back to the detected country.
                    fallback?.countryCode ?: detectedName
                } else {
                    detectedName
                }
            }
        }

    viewModel.localeState.update { current ->
        current.copy(
            currentCountryCode = finalCountryCode
        )
    }
}
