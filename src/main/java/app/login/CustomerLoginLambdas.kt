package app.login

import app.login3.AuthAction
import app.login3.GraphCallState
import app.login3.LoginCustomerEmitter
import app.login3.LoginViewModel
import app.login3.NormalError
import checkout.core.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The steps after the storefront's customer query of a login (app.loyalty.tiers.DispatchLambda
// kind 9), each run as a coroutine of the login view model.

/** The customer query failed: the login screen gets the query's error. */
class CustomerFailureLambda(
    private val result: ApiResult<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginCustomerEmitter(result, viewModel).run()
    }
}

/** The query gave no customer for the access token: the login fails. */
class MissingCustomerLambda(
    @Suppress("UNUSED_PARAMETER") result: ApiResult<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(GraphCallState(AuthAction.LOGIN, false, NormalError(Exception("Customer not found"))))
    }
}

/**
 * The customer's id ([customerId]) is stored: the customer's record (looked up by [email]) becomes
 * the signed-in customer and the login succeeds; without a record the login fails.
 */
class CustomerIdLambda(
    private val viewModel: LoginViewModel,
    private val customerId: String,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val customer = viewModel.customerRepository.fetchAddresses(email)
        if (customer != null) {
            viewModel.vennSharedPreferences.setCustomer(customer)
            viewModel.analyticsRepository.trackLoginSuccess()
            viewModel.loadCustomer()
            viewModel.eventChannel.emit(GraphCallState(AuthAction.LOGIN, true, null))
        } else {
            viewModel.eventChannel.emit(GraphCallState(AuthAction.LOGIN, false, NormalError(Exception("Customer $customerId not found"))))
        }
    }
}
