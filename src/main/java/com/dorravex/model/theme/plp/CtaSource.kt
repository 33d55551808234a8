/*
 * Serializable set of CTA source kinds.
 */
package com.dorravex.model.theme.plp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CtaSource {

    @SerialName("tag")
    Tag,

    @SerialName("metafield")
    Metafield,

    @SerialName("variantMetafield")
    VariantMetafield,

    Default,

}
