/*
 * Enumerates the six push setting kinds, each read from and written as the camelCase string in its
 * SerialName.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PushSettingType {
    @SerialName("allPush")
    AllPush,
    @SerialName("topic")
    Topic,
    @SerialName("symptomTracking")
    SymptomTracking,
    @SerialName("subscriptionExpiry")
    SubscriptionExpiry,
    @SerialName("morningReminder")
    MorningReminder,
    @SerialName("eveningReminder")
    EveningReminder
}
