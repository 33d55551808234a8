/*
 * Collects the login view model's events with a SignupFlowCollector, built from the fragment, UI
 * state, scope, context and a fixed 4. Flow collection suspends the calling coroutine until the
 * event flow completes or is cancelled.
 */
package app.login3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui.selection.SignupFlowCollector
import kotlinx.coroutines.CoroutineScope

class LoginFlowCollector( private val owner: LoginFragment, private val uiState: MutableState<LoginUiState>, private val coroutineScope: CoroutineScope, private val context: Context) {
    suspend fun collectLogin(){
        val localState = owner.viewModel.events
        val collector =
            SignupFlowCollector(
                owner,
                uiState,
                coroutineScope,
                context,
                4
            )
        localState.collect(collector)
    }
}
