// Stand-in for the Attentive SDK's callback of its dtag request (not served): reads the
// geo-adjusted domain out of the dtag.js script, caches it in the fetcher and hands it on.
package app.events2

import app.attentive.DtagFetcher
import app.attentive.TagCallback
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ApiClient(private val fetcher: DtagFetcher, private val callback: TagCallback) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        callback.onFailure("dtag request failed: ${e.message}")
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                callback.onFailure("dtag request returned code ${it.code}")
                return
            }
            val domain = DOMAIN.find(it.body?.string().orEmpty())?.groupValues?.get(1)
            if (domain == null) {
                callback.onFailure("dtag script names no domain")
            } else {
                fetcher.cachedTag = domain
                callback.onSuccess(domain)
            }
        }
    }

    private companion object {
        val DOMAIN = Regex("window\\.__attentive_domain='(.*?)\\.attn\\.tv'")
    }
}
