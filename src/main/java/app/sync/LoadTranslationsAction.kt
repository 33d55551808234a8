package app.sync

import app.bridge2.TypedHolder
import config.UrlProvider
import flow.RemoteDataSource
import remote.RemoteEndpoint

/**
 * Fetches the translations JSON for [language] from the configured base URL,
 * sending the headers of the [ApiRequest].
 */
class LoadTranslationsAction(
    private val api: RemoteDataSource,
    private val language: String,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Headers are read before the holder casts, so a holder that is not a TypedHolder fails
        // only after this call.
        val headers = api.buildHeaders()
        // The holder must be a TypedHolder whose primary is a RemoteEndpoint and secondary a
        // UrlProvider, or a ClassCastException is thrown.
        return (api.api as TypedHolder).let {
            (it.primary as RemoteEndpoint).fetch(
                (it.secondary as UrlProvider).baseUrl() + "/translations/translations-" + language + ".json",
                headers,
            )
        }
    }
}
