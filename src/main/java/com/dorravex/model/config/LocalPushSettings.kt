/*
 * Serializable push setting: type, enabled flag and title are mutable, while topic is fixed once
 * built.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class LocalPushSettings(

    var type: PushSettingType,
    var isEnable: Boolean,
    var title: String,
    val topic: String
)
