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

    // The later steps of a save, as their frames (Step2..Step8Continuation) resume them: with no
    // SDK backend each records what it is given and succeeds, as [handle] does.

    /** Records the name the save is made under. */
    @JvmName("handleStep2")
    suspend fun handleStep2(name: String?): Result<Unit> {
        savedName = name
        return Result.success(Unit)
    }

    /** Records whether consent collection is skipped. */
    @JvmName("handleStep3")
    suspend fun handleStep3(skip: Boolean?): Result<Unit> {
        shouldSkipConsent = skip == true
        return Result.success(Unit)
    }

    /** The settings id last saved, or a failure when none is. */
    @JvmName("handleStep4")
    suspend fun handleStep4(): Result<String> =
        savedSettingsId?.let { Result.success(it) } ?: Result.failure(MessageException("No settings id saved", null))

    /** Records whether the banner is skipped. */
    @JvmName("handleStep5")
    suspend fun handleStep5(skip: Boolean?): Result<Unit> {
        skipCmp = skip == true
        return Result.success(Unit)
    }

    /** A save under the given settings id, or the one last saved. */
    @JvmName("handleStep6")
    suspend fun handleStep6(settingsId: String?, name: String?): Result<Unit> = handle(handleStep1(settingsId), name)

    /** A save under the given settings id, or the one last saved. */
    @JvmName("handleStep7")
    suspend fun handleStep7(settingsId: String?, name: String?): Result<Unit> = handle(handleStep1(settingsId), name)

    /** A save under the given settings id, or the one last saved. */
    @JvmName("handleStep8")
    suspend fun handleStep8(settingsId: String?, name: String?): Result<Unit> = handle(handleStep1(settingsId), name)
}
