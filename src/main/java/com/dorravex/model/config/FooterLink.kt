/*
 * Serializable link with optional payload, title and type strings, each null when absent.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class FooterLink(
    val payload: String? = null,
    val title: String? = null,
    val type: String? = null
)
