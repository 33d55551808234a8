/*
 * Holds four optional footer theme values, two strings and two LabelTheme objects, mapped to and
 * from serialized data with kotlinx.serialization.
 */
package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null instead of
 * raising a missing-field error.
 */
@Serializable
public data class AccountThemeFooter(
    @SerialName("backgroundColor")
    val backgroundColor: String? = null,
    @SerialName("socialIconsTint")
    val socialIconsTint: String? = null,
    @SerialName("versionNumber")
    val versionNumber: LabelTheme? = null,
    @SerialName("trademarkText")
    val trademarkText: LabelTheme? = null
)
