/*
 * Binds ScreenConfigurations to the shared enum serializer, supplying its full constant list and
 * the Unknown constant.
 */
package com.dorravex.model.config

import com.dorravex.model.shared.EnumIgnoreUnknownSerializer

object ScreenConfigurationsSerializer : EnumIgnoreUnknownSerializer<ScreenConfigurations>(
    ScreenConfigurations.values(),
    ScreenConfigurations.Unknown
)
