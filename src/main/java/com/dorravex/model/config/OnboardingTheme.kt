/*
 * Serializable onboarding styling: optional next and skip button themes, plus a page-theme list
 * that defaults to empty.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingTheme(
    val nextButton: LabelTheme? = null,
    val onboardingPages: List<OnboardingPageTheme> = emptyList(),
    val skipButton: LabelTheme? = null
)
