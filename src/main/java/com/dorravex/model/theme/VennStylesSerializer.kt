/*
 * Backs VennStyles serialization with EnumIgnoreUnknownSerializer, given all entries and Unknown.
 */
package com.dorravex.model.theme

import com.dorravex.model.shared.EnumIgnoreUnknownSerializer

object VennStylesSerializer : EnumIgnoreUnknownSerializer<VennStyles>(
    VennStyles.entries.toTypedArray(),
    VennStyles.Unknown
)
