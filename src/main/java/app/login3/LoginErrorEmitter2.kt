package app.login3

import graph.GraphResponse
import kotlinx.coroutines.CoroutineScope

class LoginErrorEmitter2(
    private val viewModel: LoginViewModel,
    private val payload: GraphResponse,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.emit(
            GraphCallState(
                graphCall = AuthAction.LOGIN,
                isSuccessful = false,
                error =
                    CustomerUserError(
                        payload.customerUserErrors,
                    ),
            ),
        )
    }
}
