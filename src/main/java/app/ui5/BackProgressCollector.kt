package app.ui5

import android.window.BackEvent

/**
 * BackEvent.progress lies in 0 to 1. It passes through l0.L_2.a.a before it is sent to the flow,
 * and the call suspends while f does.
 */
suspend fun collectBackProgress(progressFlow: I.e_2, backEvent: BackEvent) {
    val progress = backEvent.progress
    val transformed = l0.L_2.a.a(progress)
    progressFlow.f(transformed)
}
