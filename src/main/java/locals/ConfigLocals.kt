@file:JvmName("ConfigLocals")

package locals

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.shop.ShopTheme
import config.VennConfig
import app.ui.theme.ApiClient

/**
 * The app config that the screens read while they compose: the theme, the info config and the
 * config itself. [app.ui.theme.VennTheme] provides them around a screen's content; outside it the
 * theme and info config are the models' defaults.
 */
val LocalThemeConfig: ProvidableCompositionLocal<ThemeConfig> = staticCompositionLocalOf { ThemeConfig() }

val LocalInfoConfig: ProvidableCompositionLocal<InfoConfig> = staticCompositionLocalOf { InfoConfig() }

val LocalVennConfig: ProvidableCompositionLocal<VennConfig> =
    staticCompositionLocalOf { error("The app config is read outside VennTheme") }

/**
 * The shop screen's theme (the config's shopTheme for the screen), read by the shop's menus, links
 * and top bar; the shop screen provides it around its content, elsewhere it is the model's default.
 */
val LocalShopTheme: ProvidableCompositionLocal<ShopTheme> = staticCompositionLocalOf { ShopTheme() }

/**
 * The screen's icon and resource provider (the [ApiClient] its fragment hands to
 * [app.ui.theme.VennTheme]); read outside a theme given one, it fails.
 */
val LocalIconProvider: ProvidableCompositionLocal<ApiClient> =
    staticCompositionLocalOf { error("The icon provider is read outside a VennTheme given one") }
