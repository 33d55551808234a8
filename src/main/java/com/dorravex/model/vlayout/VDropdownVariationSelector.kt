/*
 * Serializable layout item pairing an optional AttributesConfigTheme with an optional LinkConfig;
 * both default to null, so decoding succeeds when either key is absent.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.AttributesConfigTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VDropdownVariationSelector(
    @SerialName("theme")
    val theme: AttributesConfigTheme? = null,
    @SerialName("link")
    val link: LinkConfig? = null
) : VLayoutItemAttributes()
