package locale

import app.di.LocaleResolver
import com.dorravex.model.config.InfoConfig

/**
 * Switches the app to the country [localeCode] that the settings screen picked: it is kept as the
 * selected country (the pricing header and the settings read it back), the app moves to the store
 * the config maps it to, and the cached data and the config are dropped so that they load again.
 */
suspend fun LocaleResolver.updateLocale(infoConfig: InfoConfig, localeCode: String) {
    selectCountry(localeCode)
    switchLocale(infoConfig, null, localeCode, true, true)
}
