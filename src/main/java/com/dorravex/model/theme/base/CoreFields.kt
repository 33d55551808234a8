package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flags for the core user fields.
 */
@Serializable
data class CoreFields(
    @SerialName("firstName")
    val firstName: Boolean = true,
    @SerialName("lastName")
    val lastName: Boolean = true,
    @SerialName("email")
    val email: Boolean = true,
    @SerialName("phoneNumber")
    val phoneNumber: Boolean? = null,
)
