package app.navigation

import loading.LoadingIndicator

/**
 * Resolves the info config for the given deep link type while the loading indicator is shown.
 */
class InfoConfigLoader(
    private val cm: LinkActionHandler,
    private val deepLinkType: String
) {
    suspend operator fun invoke() {
        LoadingIndicator.resolveLocaleWithIndicator(
            cm.localeProvider,
            cm.vennConfig.infoConfig,
            deepLinkType
        )
    }
}
