package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.Serializable

//--- Profile Link Header ---
@Serializable
data class ProfileLinkHeader(
  val backgroundColor: String? = null,
  val links: List<LinkConfig> = emptyList(),
  val titles: LabelTheme? = null
)
