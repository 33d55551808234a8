/*
 * Reacts to each config load result. A success or a cached-error result applies push settings,
 * schedules first-open notifications and then keeps collecting boolFlow to show a prompt. A plain
 * error is logged and reported. ChangeCloneStore and NoOp restart startup.
 */
package app.startup2

import app.config.ChangeCloneStore
import app.config.ErrorResult
import app.config.ErrorUsingCache
import app.config.NoOp
import app.config.SuccessResult
import app.config.SuspendMarker
import app.image2.UiEventHandler
import app.pricing.PriceCalculator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

class StartupResultHandler(private val store: StartupViewModel, private val scope: CoroutineScope) {
    suspend fun handle(result: SuspendMarker) {
        when (result) {
            is SuccessResult -> {
                store.runWithCallback(UiEventHandler(18))

                // Refresh and auto-login each run in their own coroutine, so they go on alongside
                // the rest of this branch.
                scope.launch {
                    ObserveStartupState(
                        store = store)()
                }

                scope.launch {
                    AutoLoginRestore(
                        store = store
                    )()
                }

                store.automaticPushNotificationService
                    .applyPushSettings(result.config)

                store.scheduleFirstOpenNotifications(result.config)

                // collectLatest returns only when boolFlow completes, so any step placed after it
                // would wait until then.
                store.boolFlow.collectLatest(
                    ShowPromptOnEnabled(store, null) as suspend (Boolean) -> Unit,
                )
            }

            is ErrorResult -> {
                Timber.e("Startup error: ${result.message}")
                // The message goes to the log and to analytics before the UI callback runs.
                store.analytics.startupErrorFlow.emit(result.message)
                store.runWithCallback(UiEventHandler(17))
            }

            is ErrorUsingCache -> {
                val info = result.config
                store.runWithCallback(UiEventHandler(19))
                store.scheduleFirstOpenNotifications(result.config)
                store.automaticPushNotificationService.applyPushSettings(info)

                // Currency state is resolved from the stored info config, not from result.config.
                val config = store.vennConfig.getInfoConfig()

                (store.priceCurrencyHandler as PriceCalculator).resolveCurrencyState(config)

                store.boolFlow.collectLatest(
                    ShowPromptOnDisabled(store, null) as suspend (Boolean) -> Unit
                )
            }

            is ChangeCloneStore, NoOp -> store.launchStartup()
        }
    }
}
