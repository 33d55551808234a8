/*
 * Defines a serializable subscription-selector layout item in which every field has a default, so
 * JSON without some keys still decodes, and derives the initially selected option from one flag.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the layout key is absent, the order is Subscription first, then OneTime.
 */
@Serializable
@SerialName("VSubscriptionSelector")
data class VSubscriptionSelector constructor(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("disclaimerText")
    val disclaimerText: String? = null,
    @SerialName("oneTimeProductOverride")
    val oneTimeProductOverride: String? = null,
    @SerialName("oneTimePruchaseOptions")
    val oneTimePruchaseOptions: OneTimePruchaseOptions? = null,
    @SerialName("subscriptionOptions")
    val subscriptionOptions: SubscriptionOptions? = null,
    @SerialName("defaultOneTimePurchase")
    val defaultOneTimePurchase: Boolean = false,
    @SerialName("layout")
    val layout: List<SubscriptionLayout> = listOf(SubscriptionLayout.Subscription, SubscriptionLayout.OneTime),
) : VLayoutItemAttributes() {
    /**
     * Has no backing field, so it is not serialized and is recomputed on each read: false (the
     * default) gives SUBSCRIPTION.
     */
    val selections: Selections
        get() = if (defaultOneTimePurchase) Selections.ONETIME else Selections.SUBSCRIPTION
}
