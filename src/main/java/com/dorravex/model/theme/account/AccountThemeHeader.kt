/*
 * Holds the serializable theme settings for an account header, combining image and label themes, a
 * login/signup prompt, a background color string and a list of overlay label themes.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key absent from the serialized input decodes as null
 * instead of failing; each serial name matches its property name.
 */
@Serializable
data class AccountThemeHeader(
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("titles")
    val titles: LabelTheme? = null,
    @SerialName("values")
    val values: LabelTheme? = null,
    @SerialName("headerLabel")
    val headerLabel: LabelTheme? = null,
    @SerialName("loginSignupPrompt")
    val loginSignupPrompt: LoginSignupPrompt? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("overlayLabels")
    val overlayLabels: List<LabelTheme>? = null,
)
