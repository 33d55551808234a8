package app.sync

import common.Holder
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
        // Headers are read before the holder casts, so a holder that is not a Holder fails only
        // after this call.
        val headers = api.buildHeaders()
        // The holder must be a Holder of a RemoteEndpoint and a UrlProvider, or a
        // ClassCastException is thrown.
        return (api.api as Holder).let {
            (it.b as RemoteEndpoint).fetch(
                (it.c as UrlProvider).baseUrl() + "/translations/translations-" + language + ".json",
                headers,
            )
        }
    }
}
