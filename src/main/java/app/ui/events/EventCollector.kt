package app.ui.events

import android.content.Context
import app.account2.ForgotPasswordFragment
import app.account2.ShowDefaultToast
import app.account2.ShowMessageToast
import app.account2.ShowResourceToast
import app.account2.ShowStringToast
import app.json.GraphQlError
import app.json.JsonValues
import app.login3.CustomerUserError
import app.login3.GraphCallState
import app.login3.ShopifyError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects a screen's auth call events and shows their toasts in [scope]. Kind 11 is the forgot
 * password screen ([target] its fragment): a sent reset e-mail says so; a refusal shows the first
 * customer user error or GraphQL error's message, any other failure the general error.
 */
class EventCollector(
    private val scope: CoroutineScope,
    private val context: Context,
    private val target: Any,
    private val kind: Int,
) : FlowCollector<GraphCallState> {

    override suspend fun emit(value: GraphCallState) {
        val fragment = target as ForgotPasswordFragment
        val error = value.error
        val toast: Any = when {
            value.isSuccess == true -> ShowResourceToast(context, fragment, null)
            error is CustomerUserError && error.error.isNotEmpty() ->
                ShowMessageToast(context, error.error.first() as JsonValues, null)
            error is ShopifyError && error.error.isNotEmpty() ->
                ShowStringToast(context, error.error.first() as GraphQlError, null)
            else -> ShowDefaultToast(context, null)
        }
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = toast as suspend CoroutineScope.() -> Unit)
    }
}
