package app.account2

import com.dorravex.model.shared.UserTextFieldInputData

/**
 * Immutable snapshot; updates replace the whole list rather than changing it.
 */
data class ViewState(
    val userInputInfo: List<UserTextFieldInputData>
)
