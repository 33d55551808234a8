package app.mediation

import app.log.LogCallback
import app.consent6.AttentiveConfigBuilder

/**
 * Holds a mediation service and a log callback; the class declares no behaviour of its own.
 */
class MediationHelper(
    private val mediationService: AttentiveConfigBuilder,
    val logger: LogCallback
) {
    /** The mediation service's configuration (its appliers and the Adjust config). */
    val config: AttentiveConfigBuilder get() = mediationService

    companion object
}
