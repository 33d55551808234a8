/*
 * Three focus states that serialize as "default", "link" and "disabled" rather than by their
 * constant names.
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FocusStyle {
    @SerialName("default")
    Default,

    @SerialName("link")
    Link,

    @SerialName("disabled")
    Disabled,
}
