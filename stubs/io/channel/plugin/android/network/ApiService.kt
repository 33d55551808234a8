// Stands in for Channel.io's REST services (not served): the document API's website URLs request
// and the app store API's commands, widget triggers and app auth tokens. There is no Channel.io
// service here, so nothing is fetched: the app store calls fail with an IOException, which their
// callers report as an error.
package io.channel.plugin.android.network

import io.channel.plugin.android.model.api.Action
import io.channel.plugin.android.model.api.AuthToken
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import io.channel.plugin.android.model.request_body.CreateAuthTokenRequestBody
import io.channel.plugin.android.model.request_body.RefreshAuthTokenRequestBody
import java.io.IOException

object ApiService {
    val documentApi = DocumentApi()

    private val appStoreApi = AppStoreApi()

    @JvmStatic
    fun getAppStoreApi(): AppStoreApi = appStoreApi

    class AppStoreApi {
        private fun unreachable(): Nothing = throw IOException("No Channel.io service here")

        suspend fun awaitCallCommand(channelId: String, appId: String, name: String, body: CallCommandRequestBody): Action =
            unreachable()

        suspend fun awaitTriggerAppWidget(channelId: String, appWidgetId: String): Action = unreachable()

        suspend fun createAuthToken(channelId: String, appId: String, body: CreateAuthTokenRequestBody): AuthToken =
            unreachable()

        suspend fun refreshAuthToken(body: RefreshAuthTokenRequestBody): AuthToken = unreachable()
    }

    class DocumentApi {
        suspend fun getWebsiteUrls(channelId: String) {}
    }
}
