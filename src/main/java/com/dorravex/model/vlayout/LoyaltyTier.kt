package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The image of one loyalty tier and where tapping it leads.
 */
@Serializable
data class LoyaltyTier(
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("link")
    val link: LinkConfig? = null,
)
