/*
 * Pairs a label theme with a link; neither field has a default, so both are required when
 * decoding.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class LinkableButton(
    val label: LabelTheme,
    val link: LinkConfig,
)
