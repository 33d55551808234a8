// Stands in for Channel.io's SystemBarAppearance (renamed package `compat`): sets light or dark
// system bar icons through a WindowInsetsController.
package compat

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
object SystemBarAppearance {
    private fun set(controller: WindowInsetsController, flag: Int, dark: Boolean) {
        controller.setSystemBarsAppearance(if (dark) flag else 0, flag)
    }

    @JvmStatic
    fun setDarkStatusBarIcons(controller: WindowInsetsController) =
        set(controller, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, true)

    @JvmStatic
    fun setDarkNavigationBarIcons(controller: WindowInsetsController) =
        set(controller, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, true)

    @JvmStatic
    fun setLightStatusBarIcons(controller: WindowInsetsController) =
        set(controller, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, false)

    @JvmStatic
    fun setLightNavigationBarIcons(controller: WindowInsetsController) =
        set(controller, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, false)
}
