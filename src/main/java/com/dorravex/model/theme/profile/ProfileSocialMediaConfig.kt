package com.dorravex.model.theme.profile

import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable

/**
 * The social media icons of the profile screen: image i opens links[i].
 */
@Serializable
data class ProfileSocialMediaConfig(
    val images: List<String> = emptyList(),
    val links: List<LinkConfig> = emptyList(),
)
