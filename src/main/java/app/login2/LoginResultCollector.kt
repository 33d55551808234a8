package app.login2

import com.dorravex.model.config.Customer
import kotlinx.coroutines.flow.update

/**
 * Takes the customer that the login's access token gives: a customer is stored and the login
 * succeeds; no customer fails it. Either way loading ends.
 */
internal class LoginResultCollector(private val viewModel: EmailLoginViewModel) : suspend (Customer?) -> Unit {
    override suspend fun invoke(customer: Customer?) {
        customer?.let { viewModel.vennSharedPreferences.setCustomer(it) }
        viewModel.loginState.update { it.copy(isLoading = false, isLoginSuccess = customer != null) }
    }
}
