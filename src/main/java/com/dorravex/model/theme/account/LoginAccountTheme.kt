/*
 * Holds optional styling for a login screen: navigation bar, background colour, image, text fields
 * and the forgot-password, log-in and sign-up labels.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization decodes input that omits a key by
 * leaving that property null instead of failing.
 */
@Serializable
data class LoginAccountTheme(
    val navigationBar : NavigationBarTheme? = null,
    val forgotPassword : LabelTheme? = null,
    val backgroundColor: String? = null,
    val image: ImageTheme? = null,
    val logIn: LabelTheme? = null,
    val signUp: LabelTheme? = null,
    val textFields: TextFieldTheme? = null
)
