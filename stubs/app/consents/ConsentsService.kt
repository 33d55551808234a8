// Stands in for the Usercentrics SDK's service that reports consent actions to its server (not
// served by any registry): the server can't be had, so each action is recorded and nothing is
// sent.
package app.consents

import app.settings.ConsentAction

class ConsentsService {
    val processedActions = mutableListOf<ConsentAction>()

    fun processConsentAction(action: ConsentAction) {
        processedActions.add(action)
    }
}
