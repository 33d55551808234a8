/*
 * Header media kinds, encoded and decoded as lowercase "image" and "video" rather than constant
 * names.
 */
package com.dorravex.model.theme.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProfileHeaderImageType {

    @SerialName("image")
    Image,

    @SerialName("video")
    Video
}
