/*
 * Deserializes the OTP screen's theme from JSON: a background color plus label and text-field
 * styles for the title, subtitle, error, verify and resend elements, each of them optional.
 */
package com.dorravex.model.theme.login

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key may be absent; a missing backgroundColor becomes an empty string, and every other
 * missing key becomes null.
 */
@Serializable
data class OtpTheme(
  @SerialName("backgroundColor")
  val backgroundColor: String? = "",
  @SerialName("error")
  val error: LabelTheme? = null,
  @SerialName("resendMessage")
  val resendMessage: LabelTheme? = null,
  @SerialName("subtitle")
  val subtitle: LabelTheme? = null,
  @SerialName("textField")
  val textField: TextFieldTheme? = null,
  @SerialName("title")
  val title: LabelTheme? = null,
  @SerialName("verify")
  val verify: LabelTheme? = null,
  @SerialName("resend")
  val resend: LabelTheme? = null
)
