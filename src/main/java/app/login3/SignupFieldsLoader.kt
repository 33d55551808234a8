/*
 * Copies the user's input for each signup custom field into a map keyed by metadata key. It then
 * sends that map as a customer update and collects the result with AuthResultCollector. Fields are
 * matched by purpose against uiStateHolder's current input.
 */
package app.login3

import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.LoginTheme

class SignupFieldsLoader(private val viewModel: LoginViewModel) {
    suspend fun load() {
        // Resolve the signup theme for the current configuration
        val config = viewModel.vennConfig
        val signupThemeId = config.getThemeConfig().signupTheme
        val info = config.getInfoConfig()

        val customerData = LinkedHashMap<String, String>()
        val signupThemeResult = VennStyles.getTheme(
            signupThemeId,
            info,
            ScreenConfigurations.SignupScreen
        )
        // If the theme is null or has no custom fields, the update still runs with an empty map. A
        // non-null theme of another type makes this cast throw.
        val signupTheme = signupThemeResult.theme as LoginTheme?

        signupTheme?.availableTextFields?.customFields?.forEach { customField ->
            val metadataKey = customField.metadataKey ?: return@forEach

            // Find matching field in the current uiState
            val userInputValue = viewModel.uiStateHolder.value.userInputInfo
                .first { it.purpose == customField.purpose }
                .value

            // The lookup above throws if no input field has the same purpose. A repeated metadata
            // key keeps the later value but stays at its first insertion position.
            customerData[metadataKey] = userInputValue
        }
        val updateResult = viewModel.customerRepository.updateCustomer(customerData)
        // Collection suspends here until the update flow completes.
        updateResult.collect(AuthResultCollector(viewModel))
    }
}
