// Stands in for the Usercentrics SDK's settings orchestrator (not served by any registry): the
// flags that let an app skip consent collection or the banner altogether, and the save it was last
// asked to handle (with no SDK backend, handling a save records it and succeeds).
package chat.coroutine

import errors.MessageException

class SuspendableHandler {
    var shouldSkipConsent: Boolean = false
    var skipCmp: Boolean = false

    var savedSettingsId: String? = null
    var savedName: String? = null

    suspend fun handle(settingsId: String, name: String?): Result<Unit> {
        savedSettingsId = settingsId
        savedName = name
        return Result.success(Unit)
    }

    /**
     * First step of a save: the settings id to work on, the one given or else the one last saved.
     * Unlike [handle], this step fails by throwing (a MessageException when no id is known), and
     * its frame (Step1Continuation) hands its value back unwrapped.
     */
    suspend fun handleStep1(settingsId: String?): String =
        settingsId ?: savedSettingsId ?: throw MessageException("No settings id to handle", null)
}
