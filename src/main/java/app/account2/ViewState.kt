package app.account2

import com.dorravex.model.shared.UserTextFieldInputData

/**
 * Immutable snapshot; updates replace the whole list rather than changing it.
 */
data class ViewState(
    val userInputInfo: List<UserTextFieldInputData>
) {
    /** The fields under the name that the first commit's view model code reads. */
    val fields: List<UserTextFieldInputData> get() = userInputInfo
}
