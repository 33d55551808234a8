/*
 * Serializable two-value enum whose encoded names come from SerialName.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionLayout {
    /**
     * Encoded as "oneTime", not the constant name OneTime.
     */
    @SerialName("oneTime") OneTime,
    @SerialName("subscription") Subscription
}
