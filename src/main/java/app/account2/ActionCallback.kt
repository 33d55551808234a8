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
    /**
     * Only the first EMAIL field that is still valid after this update is sent; an empty or null
     * value sends nothing.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // The field is marked invalid before the request, so a bad address never reaches
                // the reset call below.
                viewModel.emailInputState.update { currentState ->
                    ViewState(
                        userInputInfo = currentState.userInputInfo.map {
                            when {
                                it.purpose == UserTextFieldPurpose.EMAIL -> {
                                    if (!AppUtils.isValidEmail(it.value)) {
                                        it.copy(
                                            isValid = false,
                                            message = "Format field is required"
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
                // This reads emailInputFlow, not the emailInputState just updated, so the check
                // depends on both exposing the same state.
                viewModel.emailInputFlow.value.userInputInfo.find {
                    it.purpose == UserTextFieldPurpose.EMAIL && it.isValid
                }?.let {
                    val num: String? = it.value
                    if (num == null || num.length <= 0) {
                        return
                    }
                    viewModel.shopifyAccountService.requestPasswordReset(it.value).enqueue(
                        LoginCallbacks(viewModel, 4)
                    )
                }
            }
            else -> {
                fragment.router.goBack()
            }
        }
    }
}
