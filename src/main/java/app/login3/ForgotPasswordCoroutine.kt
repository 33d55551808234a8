/*
 * Emits a failed forgot-password event wrapping the FailureResult's error; other result types make
 * the cast throw.
 */
package app.login3

import checkout.core.FailureResult
import checkout.core.ApiResult

internal suspend fun forgotPasswordCoroutine(
    result: ApiResult<*>,
    viewModel: LoginViewModel,
) {
    viewModel.eventChannel.emit(
        GraphCallState(
            AuthAction.FORGOT_PASSWORD,
            false,
            GraphError((result as FailureResult).error),
        ),
    )
}
