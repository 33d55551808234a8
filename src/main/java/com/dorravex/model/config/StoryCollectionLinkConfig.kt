package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration for linking a story to a collection via a button.
 * Off by default.
 */
@Serializable
data class StoryCollectionLinkConfig(
    @SerialName("enabled")
    val enabled: Boolean = false,

    /** Payload key holding the collection identifier. */
    @SerialName("collectionIdKey")
    val collectionIdKey: String? = "storyCollection",

    /** Payload key holding the button image. */
    @SerialName("buttonImageKey")
    val buttonImageKey: String? = "storyCollectionImage",

    /** Payload key holding the button label. */
    @SerialName("buttonTitleKey")
    val buttonTitleKey: String? = "storyCollectionTitle"
)
