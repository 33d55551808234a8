/*
 * Forwards a text field's purpose and new value to updateFieldValue. Every kind, including
 * unlisted ones, makes the same call.
 */
package app.login3

import com.dorravex.model.shared.UserTextFieldPurpose

class PurposeValueLambda(
    private val kind: Int,
    private val owner: LoginFragment
) : (UserTextFieldPurpose, String) -> @JvmSuppressWildcards Unit {
    override fun invoke(purpose: UserTextFieldPurpose, value: String): Unit = when (kind) {
        0 -> owner.viewModel.updateFieldValue(purpose, value)
        1 -> owner.viewModel.updateFieldValue(purpose, value)
        2 -> owner.viewModel.updateFieldValue(purpose, value)
        else -> owner.viewModel.updateFieldValue(purpose, value)
    }
}
