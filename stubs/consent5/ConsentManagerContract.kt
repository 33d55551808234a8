// Stands in for the Usercentrics SDK's consent manager contract (not served by any registry),
// which the project's ConsentManager implements.
package consent5

import view.ViewResult

interface ConsentManagerContract {
    fun initializeConsent(controllerId: String, isFirstInitialization: Boolean)
    fun determineViewResult(): ViewResult
}
