/*
 * Defines the account screen's theme as one kotlinx.serialization data class holding nested themes
 * for the navigation bars, labels, list, header, footer, logged-out profile, account info and text
 * fields, plus a few flags and a background color. Each field has a default, so any key may be
 * absent from the input.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.login.LoggedOutProfile
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each serial name matches its property name. Only fullBleed is non-nullable, so under default
 * settings an explicit null for it fails decoding. An absent hideImageOnSignup becomes false, but
 * an explicit null stays null, so readers must handle null separately.
 */
@Serializable
data class AccountTheme(
    @SerialName("navigationBar")
    val navigationBar: NavigationBarTheme? = null,
    @SerialName("title")
    val title: LabelTheme? = null,
    @SerialName("list")
    val list: ListTheme? = null,
    @SerialName("logout")
    val logout: LabelTheme? = null,
    @SerialName("delete")
    val delete: LabelTheme? = null,
    @SerialName("footer")
    val footer: AccountThemeFooter? = null,
    @SerialName("header")
    val header: AccountThemeHeader? = null,
    @SerialName("linkHeader")
    val linkHeader: ProfileLinkHeader? = null,
    @SerialName("loggedOutProfile")
    val loggedOutProfile: LoggedOutProfile? = null,
    @SerialName("hideImageOnSignup")
    val hideImageOnSignup: Boolean? = false,
    @SerialName("profileLinkNavigationBar")
    val profileLinkNavigationBar: NavigationBarTheme? = null,
    @SerialName("fullBleed")
    val fullBleed: Boolean = false,
    @SerialName("postSignUpDestination")
    val postSignUpDestination: LinkConfig? = null,
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("accountInfo")
    val accountInfo: AccountInfoTheme? = null,
    @SerialName("listSeparator")
    val listSeparator: ListSeparatorTheme? = null,
    @SerialName("textFields")
    val textFields: TextFieldTheme? = null
)
