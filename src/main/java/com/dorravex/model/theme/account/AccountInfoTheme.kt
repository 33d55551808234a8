/*
 * Holds serializable theme settings for an account info section: an optional margin, flags turning
 * name, email and address on or off, and a label style for each.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input decode as null.
 */
@Serializable
data class AccountInfoTheme(
    @SerialName("margin")
    val margin: Padding? = null,
    @SerialName("isNameEnabled")
    val isNameEnabled: Boolean? = null,
    @SerialName("isEmailEnabled")
    val isEmailEnabled: Boolean? = null,
    @SerialName("isAddressEnabled")
    val isAddressEnabled: Boolean? = null,
    @SerialName("name")
    val name: LabelTheme? = null,
    @SerialName("email")
    val email: LabelTheme? = null,
    @SerialName("address")
    val address: LabelTheme? = null
)
