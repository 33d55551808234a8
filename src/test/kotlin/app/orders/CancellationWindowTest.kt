package app.orders

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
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
        // A time with a numeric offset names the same instant: placed 30 minutes ago, as +01:00.
        val withOffset = Instant.now().minus(30, ChronoUnit.MINUTES).atOffset(ZoneOffset.ofHours(1))
            .truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        assertEquals(true, isWithinCancellationWindow(60, withOffset))
    }
}
