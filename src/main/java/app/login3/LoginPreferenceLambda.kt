/*
 * Turns an untyped callback argument into a checkbox change on the view model, chosen by kind.
 * Kind 0 updates with the Cardano style, and any unlisted kind updates with the Hypatia style.
 * Kind 1 toggles the checkbox at an Int index.
 */
package app.login3

import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.LoginPreference

class LoginPreferenceLambda(
    private val kind: Int,
    private val owner: LoginFragment
) : (Any?) -> @JvmSuppressWildcards Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                // A null argument, or one of the wrong type, makes this cast throw.
                val preference = o as LoginPreference
                owner.viewModel.updateCheckBoxes(preference, VennStyles.Cardano)
            }

            1 -> {
                val index = o as Int
                owner.viewModel.toggleCheckBox(index)
            }

            else -> {
                val preference = o as LoginPreference
                owner.viewModel.updateCheckBoxes(preference, VennStyles.Hypatia)
            }
        }
    }
}
