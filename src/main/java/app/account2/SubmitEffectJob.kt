/*
 * Feeds every view model event to an EventCollector, suspending until the flow ends or the caller
 * is cancelled.
 */
package app.account2

import android.content.Context
import app.ui.events.EventCollector
import kotlinx.coroutines.CoroutineScope

suspend fun submitEffectJob(fragment: ForgotPasswordFragment, context: CoroutineScope, context2: Context) {
    fragment.viewModel.events.collect(
        EventCollector(context, context2, fragment, 11)
    )
}
