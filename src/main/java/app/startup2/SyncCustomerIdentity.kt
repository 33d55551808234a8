/*
 * Sends a login request with the stored customer's id and email; both are null when no customer is
 * stored.
 */
package app.startup2

import app.coroutine.state.UserPreferences

class SyncCustomerIdentity(private val store: StartupViewModel) {
    suspend operator fun invoke() {
        store.customerRepository.sendLoginRequest(
            branchId = (store.vennSharedPreferences as UserPreferences).getCustomer()?.id,
            email = (store.vennSharedPreferences as UserPreferences).getCustomer()?.email,
        )
    }
}
