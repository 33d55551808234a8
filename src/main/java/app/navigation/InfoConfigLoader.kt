/*
 * Calls switchLocale on cm's localeProvider with cm's info config, this loader's deep link type
 * string and both flags set to true.
 */
package app.navigation

class InfoConfigLoader(
    private val cm: LinkActionHandler,
    private val deepLinkType: String
) {
    suspend operator fun invoke() {
        cm.localeProvider.switchLocale(
            cm.vennConfig.infoConfig,
            null, deepLinkType, true, true
        )
    }
}
