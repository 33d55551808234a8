/*
 * Holds the account recovery screen state: a state flow that starts with one email input, and a
 * shared flow of call outcomes that separate emitter classes push into through the public _events
 * field.
 */
package app.account2

import shopify.ShopifyAccountService
import androidx.lifecycle.ViewModel
import app.login3.GraphCallState
import com.dorravex.model.shared.UserTextFieldInputData
import com.dorravex.model.shared.UserTextFieldPurpose
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

class AccountRecoveryViewModel(
    val shopifyAccountService: ShopifyAccountService
) : ViewModel() {
    /**
     * Starts with one EMAIL field that is empty, marked valid and carrying no error message.
     */
    private val _emailState = MutableStateFlow(
        ViewState(
            userInputInfo = listOf(
                UserTextFieldInputData(UserTextFieldPurpose.EMAIL, value = "", isValid = true, errorMessage = "")
            )
        )
    )
    val emailState: MutableStateFlow<ViewState> = _emailState

    /**
     * Left public so the reset-password emitters can emit into it; with no replay or buffer, emit
     * waits until every current collector takes the event, and the event is lost when nobody is
     * collecting.
     */
    val _events = MutableSharedFlow<GraphCallState>()
    val events = _events.asSharedFlow()
}
