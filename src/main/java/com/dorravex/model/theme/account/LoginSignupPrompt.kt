package com.dorravex.model.theme.account

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// --- Login/Signup Prompt ---
@Serializable
data class LoginSignupPrompt(
  @SerialName("backgroundColor")
  val backgroundColor: ColorConfig? = null,
  @SerialName("image")
  val image: ImageTheme? = null,
  @SerialName("infoLabel")
  val infoLabel: LabelTheme? = null,
  @SerialName("loginSignupButton")
  val loginSignupButton: LabelTheme? = null,
  @SerialName("titleLabel")
  val titleLabel: LabelTheme? = null,
  @SerialName("backgroundImage")
  val backgroundImage: ImageTheme? = null
)
