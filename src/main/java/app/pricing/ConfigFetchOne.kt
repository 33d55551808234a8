/*
 * Returns the country code that the owner's localeProvider resolves for the given InfoConfig.
 */
package app.pricing

import com.dorravex.model.config.InfoConfig

class ConfigFetchOne(private val owner: PriceCalculator, private val infoConfig: InfoConfig) {
    suspend fun fetch(): String {
        return owner.localeProvider.resolveCountryCode(infoConfig)
    }
}
