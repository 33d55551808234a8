/*
 * Holds serializable settings for three smart-search sections. A missing JSON key yields a default
 * detail object, while an explicit null stays null.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartSearchOptions(
    @SerialName("suggestion")
    val suggestion: SmartSearchOptionDetail? = SmartSearchOptionDetail(),
    @SerialName("collection")
    val collection: SmartSearchOptionDetail? = SmartSearchOptionDetail(),
    @SerialName("carousel")
    val carousel: SmartSearchOptionDetail? = SmartSearchOptionDetail()
)
