package app.booking.ui

import app.compose.components.SheetController
import app.concurrent.TaskScope
import kotlin.coroutines.Continuation

internal fun interface VennLoadStep : Function2<TaskScope, Continuation<Unit>, Any?> {
    companion object {
        /**
         * The returned suspend block only calls controller.update, in the TaskScope it is launched
         * in.
         */
        fun create(controller: SheetController): suspend TaskScope.() -> Unit = {
            controller.update()
        }
    }
}
