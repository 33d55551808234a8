/*
 * Carries website URL patterns; update compiles each into a Regex and stores the list in
 * DocumentStore.
 */
package io.channel.plugin.android.model.response

import com.dordavel.channel.plugin.android.model.repo.BaseRepo
import com.dordavel.channel.plugin.android.store.DocumentStore

data class WebsiteUrlsResponse(
    val websiteUrls: List<String>
) : BaseRepo() {
    override fun update() {
        // A malformed pattern makes Regex throw during map, before set runs, so nothing is stored.
        DocumentStore.get().webSiteUrlRegexes.set(websiteUrls.map { Regex(it) })
    }
}
