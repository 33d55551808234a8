/*
 * Loads consent settings and their translation, then maps both into ConsentSettings, and reports
 * any exception as a failed Result wrapped in MessageException.
 */
package app.settings5

import app.settings.ConsentSettings
import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import consent.ConsentManager
import errors.MessageException
import app.consent8.LegalBasisLocalizer
import app.settings7.CacheBypassResolver
import app.settings7.SettingsProcessor

class SettingsFetcher(
    val settingsService: SettingsProcessor,
    val translationService: LegalBasisLocalizer,
    val settingsMapper: ConsentManager,
    val cacheBypassResolver: CacheBypassResolver,
) {

    @JvmName("fetchSettings") // the decompiled frame SettingsInitContinuation calls it from Java
    suspend fun fetchSettings(
        initialization: SettingsInitializationParameters
    ): Result<ConsentSettings> {

        return try {

            // The two reads below depend on these calls having run first, and the !! on each read
            // throws if its value is still null.
            settingsService.initialize(initialization)

            translationService.loadLocalization(initialization.c, cacheBypassResolver.bypassCache)

            val settingsResult =
                settingsService.settings!!

            val translationResult =
                translationService.localization!!

            // The settings response supplies both the settings and the ccpaMode value, while
            // variantSlug comes from the initialization parameters.
            Result.success(
                settingsMapper.mapSettings(
                    settingsResponse = settingsResult,
                    ccpaMode = settingsResult.data.m,
                    translations = translationResult,
                    variantSlug = initialization.d,
                )
            )

        } catch (exception: Exception) {

            // Any Exception, including a NullPointerException from the !! reads above, ends here,
            // and the original exception is kept as the cause.
            Result.failure(MessageException(
                "Something went wrong while fetching the settings.",
                exception
            ))
        }
    }
}
