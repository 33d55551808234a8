/*
 * Carries two optional feature flags decoded from serialized configuration.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class AdvancedFeatures(
    @SerialName("lockscreen")
    public val lockscreen: Boolean? = null,
    @SerialName("merchandisingSession")
    public val merchandisingSession: Boolean? = null
)
