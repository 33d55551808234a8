// Stands in for the Usercentrics SDK's available-languages JSON (not served by any registry).
package com.usercentrics.sdk.v2.language.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguageData(@SerialName("languagesAvailable") val a: List<String> = emptyList())
