package app.text.identity

import De.CustomerRepository
import app.result.LoadResult
import app.storefront.EmailLoginLambda
import com.dorravex.model.api.login.EmailLoginResponse
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf

/**
 * The customer-account e-mail login as its coroutine frames in app.storefront see it (EmailLoginLambda,
 * RepositoryContinuation, RefreshContinuation): [preferences] are the Shopify preferences the login data is
 * saved to; the requests and the session refresh are [customerRepository]'s.
 */
class PreferenceContainer(private val customerRepository: CustomerRepository) {
    @JvmField
    val preferences: Any = customerRepository.shopifySharedPreferences

    /**
     * Loads the login step at [nextUrl] (null: the login start) and hands its result to EmailLoginLambda, which
     * saves the login data of a success and ignores a failure. RepositoryContinuation carries a second argument
     * that nothing left reads ([extra]); it is not used here.
     */
    suspend fun login(nextUrl: String?, @Suppress("UNUSED_PARAMETER") extra: String?) {
        val api = customerRepository.customerApi
        val result = if (nextUrl == null) api.initLogin() else api.fetchNextPage(nextUrl)
        flowOf(result).collectLatest(
            EmailLoginLambda(this, null) as suspend (LoadResult<EmailLoginResponse>) -> Unit
        )
    }

    /** Renews the stored session (CustomerRepository.refreshSession): an expired one is cleared. */
    suspend fun refresh() = customerRepository.refreshSession()
}
