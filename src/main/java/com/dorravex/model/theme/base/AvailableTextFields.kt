/*
 * Serializable pair of optional core and custom text fields, both defaulting to null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class AvailableTextFields(
    val defaultFields: CoreFields? = null,
    val customFields: List<CustomField>? = null
)
