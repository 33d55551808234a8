/*
 * Logs in again at startup with the stored email and password. It does nothing unless both are
 * non-null and non-empty, and the login call is enqueued with CallbackDispatcher.
 */
package app.startup2

import app.booking.ui.CallbackDispatcher

class AutoLoginRestore(private val store: StartupViewModel) {
    suspend operator fun invoke() {
        val repo = store.startUpRepository
        val prefs = repo.shopifySharedPreferences
        val email = prefs.getCustomerEmail()
        val password = prefs.getPassword()

        if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {
            repo.shopifyAccountService.login(email, password)
                .enqueue(
                    CallbackDispatcher(repo, 2)
                )
        }
    }
}
