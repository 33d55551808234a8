/*
 * Decodes a cell's image block from JSON: the image, its action group, badges and swipe settings.
 */
package com.dorravex.model.theme.plp.super_cell

import com.dorravex.model.theme.plp.ImageSwipeConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property badgesGroup reads the JSON key "badges", and a missing key leaves any field null.
 */
@Serializable
data class SuperImageView(
    @SerialName("image")
    val image: SuperImageDetail? = null,
    @SerialName("action")
    val action: ActionGroup? = null,
    @SerialName("badges")
    val badgesGroup: BadgesGroup? = null,
    @SerialName("imageSwipeConfig")
    val imageSwipeConfig: ImageSwipeConfig? = null
)
