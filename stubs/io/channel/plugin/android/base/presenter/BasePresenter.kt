// Stands in for Channel.io's base presenter (not in the first commit; the SDK isn't served): the
// scope a presenter's coroutines run in, on the main thread, cancelled when the presenter is
// released.
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BasePresenter {
    val presenterScope = PresenterScope()

    /** Whether the request bound to this presenter under action still runs. */
    fun isRunning(action: BindAction): Boolean = Binder.boundTo(this, action)?.isRunning() == true

    fun unbind(action: BindAction) = Binder.unbind(this, action)

    open fun release() {
        presenterScope.scope.cancel()
    }

    class PresenterScope : CoroutineScope {
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        override val coroutineContext: CoroutineContext
            get() = scope.coroutineContext

        fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
    }
}
