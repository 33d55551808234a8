/*
 * Sets system bar styling for plugin screens. enableChannelPluginEdgeToEdge draws content behind
 * the bars and picks bar styles from the current dark-theme state. The two Window helpers switch
 * status and navigation bar icons to dark or light. On API 30 and above they go through
 * WindowInsetsController, and below that they set or clear the deprecated light-bar flags on the
 * decor view.
 */
@file:JvmName("WindowExtensions")

package io.channel.plugin.android.extension

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.RequiresApi
import compat.SystemBarAppearance
import io.channel.plugin.android.util.isShownInDarkTheme

internal fun ComponentActivity.enableChannelPluginEdgeToEdge() {
    // Read once here, so both style lambdas return this captured value rather than re-checking the
    // theme.
    val isDarkMode = isShownInDarkTheme(this)
    // The status bar gets a transparent scrim in both modes, while the navigation bar gets its own
    // translucent light and dark scrims.
    enableEdgeToEdge(
        statusBarStyle = SystemBarStyle.auto(
            lightScrim = Color.TRANSPARENT,
            darkScrim = Color.TRANSPARENT,
            detectDarkMode = { isDarkMode },
        ),
        navigationBarStyle = SystemBarStyle.auto(
            lightScrim = Color.argb(0xE6, 0xFF, 0xFF, 0xFF),
            darkScrim = Color.argb(0x80, 0x1B, 0x1B, 0x1B),
            detectDarkMode = { isDarkMode },
        ),
    )
}

@RequiresApi(Build.VERSION_CODES.M)
internal fun Window.setDarkSystemBarIcons() {
    // From API 30 the insets controller replaces systemUiVisibility flags. If the controller is
    // null, nothing changes.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.windowInsetsController?.let { SystemBarAppearance.setDarkStatusBarIcons(it) }
        decorView.windowInsetsController?.let { SystemBarAppearance.setDarkNavigationBarIcons(it) }
    } else {
        // Light-bar flags request dark icons, and OR keeps any other visibility flags already set.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
}

@RequiresApi(Build.VERSION_CODES.M)
internal fun Window.setLightSystemBarIcons() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.windowInsetsController?.let { SystemBarAppearance.setLightStatusBarIcons(it) }
        decorView.windowInsetsController?.let { SystemBarAppearance.setLightNavigationBarIcons(it) }
    } else {
        // AND with the inverted mask clears only the two light-bar flags, so icons turn light and
        // the other flags stay as they were.
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility =
            decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
    }
}
