package app.login2

import app.result.AuthEventSuccess
import com.dorravex.model.api.login.EmailLoginResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects the e-mail login view model's loads; [mode] 0 takes the answer for the synced web
 * cart's products (a successful one leaves the web view for the basket), mode 1 the login start
 * answer, whose login data (the page to open) goes into the state.
 */
internal class LoginCollector(private val viewModel: EmailLoginViewModel, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            if (value is AuthEventSuccess<*>) viewModel.events.emit(BasketPageFragmentBase)
        } else {
            val data = (value as? EmailLoginResponse)?.data
            viewModel.loginState.update { it.copy(initData = data) }
        }
    }
}
