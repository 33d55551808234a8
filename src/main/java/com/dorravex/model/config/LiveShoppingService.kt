/*
 * Serializable live-shopping provider choice; SerialName sets each encoded name, such as
 * bambuserEU for BambuserEU.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LiveShoppingService {
    @SerialName("bambuserEU") BambuserEU,
    @SerialName("bambuser") Bambuser,
}
