// Stands in for Channel.io's base presenter (not in the first commit; the SDK isn't served): the
// scope a presenter's coroutines run in, on the main thread, cancelled when the presenter is
// released.
package io.channel.plugin.android.base.presenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BasePresenter {
    val presenterScope = PresenterScope()

    open fun release() {
        presenterScope.scope.cancel()
    }

    class PresenterScope {
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
    }
}
