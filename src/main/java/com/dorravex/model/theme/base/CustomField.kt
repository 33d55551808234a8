package com.dorravex.model.theme.base

import com.dorravex.model.shared.UserTextFieldPurpose
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An extra sign-up or account field; its value is saved in the customer's metadata under
 * metadataKey. A field without a key is shown but not saved.
 */
@Serializable
data class CustomField(
    @SerialName("purpose")
    val purpose: UserTextFieldPurpose? = null,
    @SerialName("metadataKey")
    val metadataKey: String? = null,
)
