package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which of a product's three options an options selector entry stands for.
 */
@Serializable
enum class OptionIdentifier {
    @SerialName("option1")
    Option1,
    @SerialName("option2")
    Option2,
    @SerialName("option3")
    Option3,
}
