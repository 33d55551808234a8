/*
 * Holds one push setting entry; all three fields are null when their keys are absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class PushSettings(
    val title: String? = null,
    val type: PushSettingType? = null,
    val topic: String? = null
)
