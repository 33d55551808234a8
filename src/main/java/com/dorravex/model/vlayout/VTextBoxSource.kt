/*
 * Serializable text-box source whose type and value both default to null, so either JSON key may
 * be omitted.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VTextBoxSource(
    @SerialName("type")
    val type: VTextBoxSourceType? = null,
    @SerialName("value")
    val value: String? = null
) {
    companion object {}
}
