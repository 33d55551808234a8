/*
 * Serializable border settings for four sides plus an all entry, each optional and null by
 * default.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class BorderConfig(
    val top: BorderDetails? = null,
    val bottom: BorderDetails? = null,
    val left: BorderDetails? = null,
    val right: BorderDetails? = null,
    val all: BorderDetails? = null
)
