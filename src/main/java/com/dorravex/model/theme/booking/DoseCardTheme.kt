/*
 * Holds the text styles and border for a dose card, decodable from serialized data in which any
 * key may be left out.
 */
package com.dorravex.model.theme.booking

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class DoseCardTheme(
    @SerialName("name")
    val name: LabelTheme? = null,
    @SerialName("border")
    val border: BorderStyle = BorderStyle.empty,
    @SerialName("dosage")
    val dosage: LabelTheme? = null,
    @SerialName("doseNumber")
    val doseNumber: LabelTheme? = null,
    @SerialName("logDoseButton")
    val logDoseButton: LabelTheme? = null,
    @SerialName("logDoseSelectedButton")
    val logDoseSelectedButton: LabelTheme? = null,
)
