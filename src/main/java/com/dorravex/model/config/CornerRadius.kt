/*
 * Holds optional top-start and top-end radii; either may be absent and is then null.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class CornerRadius(
	val topStart: Int? = null,
	val topEnd: Int? = null,
)
