package app.mediation

import app.log.LogCallback
import mapping.AttentiveConfigBuilder

/**
 * Holds a mediation service and a log callback; the class declares no behaviour of its own.
 */
class MediationHelper(
    private val mediationService: AttentiveConfigBuilder,
    private val logger: LogCallback
) {
    companion object
}
