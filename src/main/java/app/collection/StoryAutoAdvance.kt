package app.collection

import I.B_2
import I.J0_2
import I.e_2
import I.k_2

class StoryAutoAdvance(
    private val autoAdvance: Boolean,
    private val progressController: e_2<Float, *>,
    private val durationMs: Long,
    private val pageIndex: Int,
    private val targetIndex: Int,
    private val onFinished: () -> Unit
) {
    suspend fun run() {

        // When auto-advance is set, the progress controller gets g() and no animation runs.
        if (autoAdvance) {
            progressController.g()
            return
        }

        progressController.c(
            1.0f,
            J0_2(durationMs.toInt(), 0, B_2.d)
        ).let {
            // onFinished fires only if the animation reached Finished and this page is not already
            // the target. An interrupted run never advances.
            if (it.b == k_2.Finished) {
                if (pageIndex != targetIndex) onFinished()
            }
        }
    }
}
