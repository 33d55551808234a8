/*
 * Holds up to six optional badge configurations, one per named position, each read from a JSON key
 * matching its property name.
 */
package com.dorravex.model.theme.plp.super_cell

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every slot defaults to null, so omitted positions still decode.
 */
@Serializable
data class BadgesGroup(
    @SerialName("topStart")
    val topStart: BadgeConfig? = null,
    @SerialName("topEnd")
    val topEnd: BadgeConfig? = null,
    @SerialName("bottomStart")
    val bottomStart: BadgeConfig? = null,
    @SerialName("bottomEnd")
    val bottomEnd: BadgeConfig? = null,
    @SerialName("bottom")
    val bottom: BadgeConfig? = null,
    @SerialName("top")
    val top: BadgeConfig? = null
)
