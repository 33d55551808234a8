// Stands in for the Usercentrics SDK's settings request (not served by any registry): which
// settings, in which version and language, from which variant, and whether to skip the cache.
package com.usercentrics.sdk.core.settings

data class SettingsInitializationParameters(
    val a_4: String,
    val b: String,
    val c: String,
    val d: String?,
    val e: Boolean,
)
