/*
 * Describes a video player layout item, carrying its colour, padding, link, video source, playback
 * flags and overlay labels as serializable settings.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields missing from the input take their defaults: mute and shouldLoop become true, padding 0,
 * and autoplay, pausable and the rest null, so an absent autoplay stays distinct from false.
 */
@Serializable
data class VVideoPlayer(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("webUrl")
    val webUrl: String? = null,
    @SerialName("videoUrl")
    val videoUrl: String? = null,
    @SerialName("metafieldKey")
    val metafieldKey: String? = null,
    @SerialName("mute")
    val mute: Boolean = true,
    @SerialName("autoplay")
    val autoplay: Boolean? = null,
    @SerialName("pausable")
    val pausable: Boolean? = null,
    @SerialName("shouldLoop")
    val shouldLoop: Boolean = true,
    @SerialName("overlayLabels")
    val overlayLabels: List<LabelTheme>? = null
) : VLayoutItemAttributes()
