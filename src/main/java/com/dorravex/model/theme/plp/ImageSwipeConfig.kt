/*
 * Holds the settings for image swiping as one serializable value: swipe duration and sensitivity,
 * an optional nudge with its delay, an image size and preview limit, and optional left and right
 * paging buttons with a color.
 */
package com.dorravex.model.theme.plp

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that lacks any key. Each
 * SerialName matches its property name, so the keys stay the same if a property is renamed.
 */
@Serializable
data class ImageSwipeConfig(
    @SerialName("swipeDuration")
    val swipeDuration: Float = 0.3f,
    @SerialName("swipeSensitivity")
    val swipeSensitivity: Float = 3.0f,
    @SerialName("useNudge")
    val useNudge: Boolean = false,
    @SerialName("nudgeDelay")
    val nudgeDelay: Float = 0.8f,
    @SerialName("imageSize")
    val imageSize: String? = null,
    @SerialName("maxImagePreviewCount")
    val maxImagePreviewCount: Int? = null,
    @SerialName("usePagingButtons")
    val usePagingButtons: Boolean = false,
    @SerialName("leftPagingButton")
    val leftPagingButton: ImageTheme? = null,
    @SerialName("rightPagingButton")
    val rightPagingButton: ImageTheme? = null,
    @SerialName("pagingButtonColor")
    val pagingButtonColor: ColorConfig? = null,
)
