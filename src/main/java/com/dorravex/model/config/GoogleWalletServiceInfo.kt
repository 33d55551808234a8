/*
 * Decodes wallet service config; classSuffix defaults to null when its key is absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleWalletServiceInfo(
    @SerialName("classSuffix")
    val classSuffix: String? = null
)
