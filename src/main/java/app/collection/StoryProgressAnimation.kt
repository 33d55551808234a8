package app.collection

import I.B_2
import I.J0_2
import I.e_2

class StoryProgressAnimation(
    private val progressController: e_2<Float, *>, private val durationMs: Long
) {
    suspend fun animate() {
        // The bar is reset to 0 first so each run animates the full 0 to 1 range over durationMs.
        progressController.f(0.0f)
        progressController.c(
            1.0f,
            J0_2(durationMs.toInt(), 0, B_2.d)
        )
    }
}
