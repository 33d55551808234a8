/*
 * Removes this device's Firebase topic subscriptions listed as legacy in the store password
 * config; with no store password config or list, nothing is unsubscribed.
 */
package app.passcode

import com.google.firebase.messaging.FirebaseMessaging

internal class LegacyTopicsUnsubscriber(private val viewModel: LockScreenViewModel) {

    suspend fun unsubscribe() {
        val firebaseMessaging = FirebaseMessaging.getInstance()

        val legacyTopics = viewModel.vennConfig.infoConfig.storePassword?.legacyFirebasePushTopics
        if (legacyTopics != null)
            for (topic in legacyTopics)
                firebaseMessaging.unsubscribeFromTopic(topic)
    }

}
