// Stands in for Channel.io's REST services (not served): the document API's website URLs request.
// There is no Channel.io service here, so nothing is fetched.
package io.channel.plugin.android.network

object ApiService {
    val documentApi = DocumentApi()

    class DocumentApi {
        suspend fun getWebsiteUrls(channelId: String) {}
    }
}
