// Stands in for the Usercentrics SDK's consent state of one instance (not served by any
// registry): whether the banner is due, with the consents as they stand.
package consentcore

import app.consent5.UsercentricsInstance
import com.usercentrics.sdk.UsercentricsReadyStatus
import view.ViewResult

class ConsentState(private val instance: UsercentricsInstance) {
    fun load(): UsercentricsReadyStatus = UsercentricsReadyStatus(
        instance.consentManager.determineViewResult() != ViewResult.NONE,
        instance.consents(),
    )
}
