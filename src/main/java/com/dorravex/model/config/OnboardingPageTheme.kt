/*
 * Serializable styling for a single onboarding page: title, description, image and video themes,
 * each null unless supplied.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingPageTheme(
    val descriptionLabel: LabelTheme? = null,
    val image: ImageTheme? = null,
    val titleLabel: LabelTheme? = null,
    val video: VideoTheme? = null,
)
