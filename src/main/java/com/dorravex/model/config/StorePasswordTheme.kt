/*
 * Holds optional theme settings for an image, a video, text labels, a password text field and
 * several buttons in one serializable value, so callers must handle null for any part left unset.
 */
package com.dorravex.model.config

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization can decode input that leaves out any
 * of these keys.
 */
@Serializable
data class StorePasswordTheme(
    val image: ImageTheme? = null,
    val video: VideoTheme? = null,
    val title: LabelTheme? = null,
    val body: LabelTheme? = null,
    val dateElement: LabelTheme? = null,
    val dateTitle: LabelTheme? = null,
    val enter: LabelTheme? = null,
    val notifyMe: LabelTheme? = null,
    val passwordTitle: LabelTheme? = null,
    val passwordTextField: TextFieldTheme? = null,
    val passwordCta: LabelTheme? = null,
    val backButton: LabelTheme? = null,
    val notificationButton: LabelTheme? = null,
)
