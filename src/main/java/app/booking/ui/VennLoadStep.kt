package app.booking.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal fun interface VennLoadStep : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    companion object {
        /**
         * The returned suspend block only calls controller.update, in the CoroutineScope it is
         * launched in.
         */
        fun create(controller: ModalBottomSheetState): suspend CoroutineScope.() -> Unit = {
            controller.updateSheetValue()
        }
    }
}
