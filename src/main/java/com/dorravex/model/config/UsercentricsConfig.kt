/*
 * Serializable config holding optional settings and rule-set IDs, plus UsercentricsTemplate
 * entries keyed by string.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the input omits a field, decoding uses its default: null for either ID, or an empty template
 * map.
 */
@Serializable
data class UsercentricsConfig(
    @SerialName("settingsId")
    val settingsId: String? = null,
    @SerialName("ruleSetId")
    val ruleSetId: String? = null,
    @SerialName("templateIds")
    val templateIds: Map<String, UsercentricsTemplate> = emptyMap()
)
