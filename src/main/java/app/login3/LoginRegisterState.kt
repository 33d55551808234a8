package app.login3

import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.theme.basket.CheckBoxStatus
import com.dorravex.model.theme.login.LoginPreference

data class LoginRegisterState(
    val isLoginLoading: Boolean = false,
    val isSignUpLoading: Boolean = false,
    val preferences: LoginPreference = LoginPreference.Login,
    val checkboxList: List<CheckBoxStatus> = emptyList(),
    val userInputInfo: List<UserTextFieldInputData> = emptyList(),
    // Phone number and country fields
    val phoneCountryCode: Int = 1,
    val detectedCountry: String = "",
) {
    /** The fields under the name that the first commit's view model code reads. */
    val fields: List<UserTextFieldInputData> get() = userInputInfo
}
