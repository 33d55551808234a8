/*
 * Pairs an optional indicator style with optional dot settings; each is null when the input omits
 * it.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class TabItemIndicator(
    val style: TabIndicatorStyle? = null,
    val dot: DotIndicator? = null
)
