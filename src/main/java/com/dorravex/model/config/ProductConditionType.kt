/*
 * Lists the condition kinds that ProductConditionConfig.type can hold; each SerialName gives the
 * exact string read from or written to the JSON type field, and these strings differ from the
 * entry names.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductConditionType {
    @SerialName("tag")
    TAG,
    @SerialName("customerTag")
    CustomerTag,
    @SerialName("hideIfContainsMetafieldKey")
    HideIfContainsMetafieldKey,
    @SerialName("displayIfContainsMetafieldKey")
    DisplayIfContainsMetafieldKey,
    @SerialName("isDisplayingSubscriptionSelector")
    IsDisplayingSubscriptionSelector,
    @SerialName("minimumVariantCountThreshold")
    MinimumVariantCountThreshold,
    @SerialName("hideIfContainsTag")
    HideIfContainsTag,
    @SerialName("showIfContainsMetafieldValue")
    ShowIfContainsMetafieldValue,
    @SerialName("showIfContainsProductRelation")
    ShowIfContainsProductRelation,
    @SerialName("requiresImageGallery")
    RequiresImageGallery,
    @SerialName("displayIfEqualProductType")
    DisplayIfEqualProductType,
    /**
     * Has no SerialName, so its serialized form is its own entry name; it is the default type when
     * the key is missing.
     */
    Unknown
}
