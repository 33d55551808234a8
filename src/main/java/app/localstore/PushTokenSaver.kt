/*
 * Stores the push registration token under the key registration_id in the preference container
 * that the SDK instance's authority repository holds. It reaches that container through the
 * repository's context and sdkInstance.
 */
package app.localstore

import sdk.instances.SdkInstanceStore
import preferences.SharedPrefHelper

/**
 * Saves the push registration token to the local preferences.
 */
class PushTokenSaver(val localRepository: LocalRepository) {

    fun saveToken(token: String) {
        val context = localRepository.context
        val sdkInstance = localRepository.sdkInstance
        val preferenceContainer = SdkInstanceStore.getAuthorityRepository(sdkInstance, context)
            .preferenceContainer
        // The container's lock is held while writing, so writers that hold the same lock do not
        // interleave.
        synchronized(preferenceContainer.lock) {
            (preferenceContainer.preferences as SharedPrefHelper).editor.putString("registration_id", token)
        }
    }
}
