/*
 * Groups consent data, the consent manager and view handlers into one data-class value.
 */
package consent.ui2

import app.consent5.ConsentHandler
import consent.manager.ConsentManager
import consent.model.ConsentData

data class PredefinedUIHolder(
    val data: ConsentData, val consentManager: ConsentManager,
    val viewHandlers: ConsentHandler
)
