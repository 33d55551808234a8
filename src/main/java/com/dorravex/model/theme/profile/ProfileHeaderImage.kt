/*
 * Profile header media: all fields are optional, and an absent type key decodes as Image.
 */
package com.dorravex.model.theme.profile

import kotlinx.serialization.Serializable

@Serializable
data class ProfileHeaderImage(
    val tag: String? = null,
    val url: String? = null,
    val type: ProfileHeaderImageType? = ProfileHeaderImageType.Image
)
