// Stands in for the Usercentrics SDK's legal basis translations JSON (not served by any
// registry).
package com.usercentrics.sdk.v2.translation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegalBasisLocalization(
    @SerialName("labelsAria") val a: Map<String, String>? = null,
    @SerialName("data") val b: Map<String, String> = emptyMap(),
    /** The translated labels; [TranslationLabels.f] describes the controller id (consent.ui.SecondLayerState). */
    @SerialName("labels") val a_4: TranslationLabels = TranslationLabels(),
)

@Serializable
data class TranslationLabels(
    @SerialName("controllerIdDescription") val f: String = "",
    @SerialName("controllerIdText") val g: String = "",
    @SerialName("controllerIdTitle") val h: String = "",
)
