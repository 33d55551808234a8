/*
 * Runs the forgot-password screen's button actions as a no-argument function that the screen
 * passes as an onClick. The submit path first rewrites the e-mail state and then reads that same
 * state back. Because of this order, the request goes out only when the field passed the check
 * that was just applied.
 */
package app.account2

import app.login3.LoginCallbacks
import app.util.AppUtils
import com.dorravex.model.shared.UserTextFieldPurpose
import kotlinx.coroutines.flow.update

// Kind 0 validates the e-mail field and requests a password reset, any other kind navigates back.
class ActionCallback(
    val fragment: ForgotPasswordFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // update replaces the whole ViewState, but only the EMAIL entry can change. A
                // failing address gets isValid false and an error message. A passing one is
                // returned unchanged, so it keeps whatever isValid it already had.
                viewModel.emailState.update { currentState ->
                    ViewState(
                        userInputInfo = currentState.userInputInfo.map {
                            when {
                                it.purpose == UserTextFieldPurpose.EMAIL -> {
                                    if (!AppUtils.isValidEmail(it.value)) {
                                        it.copy(
                                            isValid = false,
                                            errorMessage = "Format field is required"
                                        )
                                    } else {
                                        it
                                    }
                                }
                                else -> it
                            }
                        }
                    )
                }
                // find returns the first EMAIL entry that is also valid, so an invalid or missing
                // field skips the request.
                viewModel.emailState.value.userInputInfo.find {
                    it.purpose == UserTextFieldPurpose.EMAIL && it.isValid
                }?.let {
                    val num: String? = it.value
                    // A null or empty value stops here. This return leaves invoke as a whole, not
                    // only the let block.
                    if (num == null || num.length <= 0) {
                        return
                    }
                    // enqueue hands the reset call off asynchronously, and its outcome goes to a
                    // LoginCallbacks that holds the view model.
                    viewModel.shopifyAccountService.recoverPassword(it.value).enqueue(
                        LoginCallbacks(viewModel, 4)
                    )
                }
            }
            else -> {
                // Any kind other than 0, such as the 1 the screen passes for cancel, navigates
                // back.
                fragment.router.goBack()
            }
        }
    }
}
