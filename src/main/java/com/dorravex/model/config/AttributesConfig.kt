/*
 * Deprecated serializable holder of one nullable string, which is null when its key is missing.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Deprecated("AttributesConfig is deprecated")
@Serializable
data class AttributesConfig(
    val bodyText: String? = null,
)
