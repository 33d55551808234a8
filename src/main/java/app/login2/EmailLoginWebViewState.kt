/*
 * An immutable snapshot of the login web view: a loading flag, the page data and a three-state
 * outcome.
 */
package app.login2

import com.dorravex.model.api.login.EmailLoginData

data class EmailLoginWebViewState(
    val isLoading: Boolean,
    val initData: EmailLoginData?,
    val isLoginSuccess: Boolean?
)
