/*
 * Wraps an optional string-keyed map of GoogleWalletServiceInfo entries, serialized under the key
 * android.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AndroidWallet(
    @SerialName("android")
    public val android: Map<String, GoogleWalletServiceInfo>? = null
)
