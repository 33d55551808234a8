package app.login2

import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.login.EmailLoginResponse

/**
 * Takes the answer of the customer-account login callback: its login data (tokens) start the
 * customer lookup; a failed answer or one without data marks the login as failed.
 */
internal class KeyedFlowCollector(private val viewModel: EmailLoginViewModel) : suspend (LoadResult<EmailLoginResponse>) -> Unit {
    override suspend fun invoke(value: LoadResult<EmailLoginResponse>) {
        EmailLoginViewModel.handleLoginData(viewModel, (value as? AuthEventSuccess<EmailLoginResponse>)?.data?.data)
    }
}
