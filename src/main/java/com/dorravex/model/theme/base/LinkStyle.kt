/*
 * Holds an optional link and a substring start and length, defaulting to null and zero.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class LinkStyle(
    val link: LinkConfig? = null,
    val parentSubstringLength: Int = 0,
    val parentSubstringStartingIndex: Int = 0
)
