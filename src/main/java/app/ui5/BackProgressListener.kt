package app.ui5

import android.window.BackEvent

/**
 * This does the same as collectBackProgress: progress is transformed, then sent to the flow.
 */
suspend fun listenBackProgress(progressFlow: I.e_2, backEvent: BackEvent) {
    val progress = backEvent.progress
    val transformed = l0.L_2.a.a(progress)
    progressFlow.f(transformed)
}
