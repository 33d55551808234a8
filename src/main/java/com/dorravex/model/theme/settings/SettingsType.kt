/*
 * Two display modes, with no serialization annotations, unlike the other settings types.
 */
package com.dorravex.model.theme.settings

enum class SettingsType {
    EMBEDDED,
    FULL_SCREEN
}
