/*
 * Serializable lock screen settings whose three string fields default to null, so serialized input
 * may leave any of them out.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LockScreenConfig(
    @SerialName("lockEndTime") val lockEndTime: String? = null,
    @SerialName("lockStartTime") val lockStartTime: String? = null,
    @SerialName("password") val password: String? = null
)
