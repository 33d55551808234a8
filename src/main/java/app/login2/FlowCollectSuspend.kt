package app.login2

import kotlinx.coroutines.flow.collectLatest

suspend fun FlowCollectSuspend(fragment: WebViewFragment ) {
    with(fragment) {
        // dispatch every event the view model emits
        viewModel.eventsFlow.collectLatest { dispatchableEvent ->
            EventDispatchSuspend(dispatchableEvent, fragment)
        }
    }
}
