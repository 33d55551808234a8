package app.account2

import app.login3.AuthAction
import app.login3.GraphCallState
import app.login3.ShopifyError
import checkout.core.QueryError
import checkout.core.QuerySuccess
import com.dorravex.model.shared.UserTextFieldInputData

/**
 * Always emits a failed FORGOT_PASSWORD result; the cast to QueryError throws for any other
 * request type.
 */
suspend fun emitForgotPasswordEventJob(
    viewModel: AccountRecoveryViewModel,
    request: QuerySuccess<*>
) {
    viewModel.events.emit(
        GraphCallState(
            action = AuthAction.FORGOT_PASSWORD,
            success = false,
            failure = ShopifyError((request as QueryError).error.errors as ArrayList<UserTextFieldInputData>)
        )
    )
}
