/*
 * Decides whether dark styling applies: DARK and LIGHT are fixed answers, while SYSTEM checks the
 * context's night mode. One variant reads AppearanceStore, the other takes the appearance.
 */
@file:JvmName("ThemeUtils")

package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Configuration
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore

fun isShownInDarkTheme(context: Context): Boolean {
    return when (AppearanceStore.currentAppearance) {
        Appearance.SYSTEM -> context.isSystemDarkTheme()
        Appearance.DARK -> true
        Appearance.LIGHT -> false
    }
}

fun isShownInDarkTheme(context: Context, appearance: Appearance): Boolean {
    return when (appearance) {
        Appearance.SYSTEM -> context.isSystemDarkTheme()
        Appearance.DARK -> true
        Appearance.LIGHT -> false
    }
}

fun Context.isSystemDarkTheme(): Boolean {
    // Only the night bits are compared, so an undefined night mode counts as light.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
