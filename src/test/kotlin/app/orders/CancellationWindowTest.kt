package app.orders

import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order's cancellation window: an order can be cancelled for the config's minutes after it was placed. */
class CancellationWindowTest {
    private fun placed(minutesAgo: Long) = Instant.now().minus(minutesAgo, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS).toString()

    @Test
    fun anOrderIsInsideTheWindowFromItsPlacingUntilTheWindowEnds() {
        assertEquals(
            listOf(true, false, false),
            listOf(placed(30), placed(61), placed(-5)).map { isWithinCancellationWindow(60, it) },
        )
    }
}
