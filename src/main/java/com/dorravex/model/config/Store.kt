/*
 * Serializable store record; leaving id out, in code or when decoding, generates a new random UUID
 * string each time.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LinkConfig
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
public data class Store(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val links: List<LinkConfig> = emptyList()
)
