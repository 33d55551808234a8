/*
 * Lists the values a tertiary label's source may take.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TertiarySource {
    /**
     * Encoded names are lower camelCase, unlike these constants.
     */
    @SerialName("previewDate") PreviewDate,
    @SerialName("secondaryLabel") SecondaryLabel
}
