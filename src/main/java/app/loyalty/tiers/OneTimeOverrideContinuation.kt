package app.loyalty.tiers

import androidx.compose.runtime.MutableState
import app.compose.state.StateSetterLambda
import com.dorravex.model.vlayout.VSubscriptionSelector
import kotlinx.coroutines.CoroutineScope

// Passes the selector's one-time product override on, together with a setter for the given state.
internal fun oneTimeOverrideEffect(
    onOverride: (String, StateSetterLambda) -> Unit,
    subscriptionSelectorConfigAttributes: VSubscriptionSelector,
    mutableState: MutableState<Any?>
): suspend CoroutineScope.() -> Unit = {
    onOverride(subscriptionSelectorConfigAttributes.oneTimeProductOverride!!, StateSetterLambda(17, mutableState))
}
