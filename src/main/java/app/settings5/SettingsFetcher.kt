package app.settings5

import app.settings.ConsentSettings
import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import consent.ConsentManager
import errors.MessageException
import settings.CacheBypassResolver
import settings.SettingsService
import translation.TranslationService

class SettingsFetcher(
    val settingsService: SettingsService,
    val translationService: TranslationService,
    val settingsMapper: ConsentManager,
    val cacheBypassResolver: CacheBypassResolver,
) {

    /**
     * Never throws on load failures: any Exception, including a missing result, comes back as a
     * failed Result wrapping a MessageException.
     */
    suspend fun fetchSettings(
        initialization: SettingsInitializationParameters
    ): Result<ConsentSettings> {

        return try {

            // Settings load before translations; if loading settings throws, translations are not
            // requested.
            settingsService.loadSettings(
                parameters = initialization,
            )

            translationService.loadTranslations(
                language = initialization.c,
                cacheBypassMode = cacheBypassResolver.bypassCache
            )

            // The !! throws if loading left no settings; the catch below turns that into a
            // failure.
            val settingsResult =
                settingsService.settings!!

            val translationResult =
                translationService.translations!!

            Result.success(
                settingsMapper.mapSettings(
                    settingsResponse = settingsResult.settingsResponse,
                    ccpaMode = settingsResult.ccpaMode,
                    translations = translationResult,
                    variantSlug = initialization.d,
                )
            )

        } catch (exception: Exception) {

            // The original exception is kept as the cause, so the underlying error is still
            // reachable.
            Result.failure(MessageException(
                "Something went wrong while fetching the settings.",
                exception
            ))
        }
    }
}
