/*
 * Base for applying a main consent decision and a granular consent decision under a given name.
 * Subclasses implement applyConsent. By default optionalId is null and no granular consent
 * applies, and logApplyFailure sends exceptions to the logger together with the name.
 */
package consent4

import app.consent.GranularConsent
import app.log.LogCallback

public abstract class ConsentApplier(
  public open val name: String,
  public open val logger: LogCallback,
) {
  public open val optionalId: Int?
    get() = null

  public open fun appliesToGranularConsent(granularConsent: GranularConsent):
      Boolean = false

  public abstract fun applyConsent(mainConsent: Boolean, granularConsent: Boolean): Boolean

  public fun logApplyFailure(ex: Exception): Unit {
    logger.onException("Failed to apply consent to $name", ex)
  }
}
