/*
 * Fetches a category's relevant tags once, caches them by category id and regroups them under the
 * custom filter keys from the config. Only a success result is cached, so a failed fetch is
 * retried on the next call; reset empties the cache.
 */
package app.sorting

import app.result.AuthEventSuccess
import app.di.ConfigManager
import com.dorravex.model.api.Tag
import com.dorravex.model.api.TagGroup
import config.VennConfig
import config.Resettable

internal class CustomTagRepository(
    val vennConfig: VennConfig,
    private val endpoint: FilterApi
): Resettable {
    private val tagCache = HashMap<String, List<Tag>>()

    suspend fun fetchCustomTagGroups(categoryId: String): List<TagGroup> {
        if (tagCache[categoryId] == null) {
            val relevantTags = (endpoint.getRelevantTags(categoryId) as? AuthEventSuccess<List<Tag>>)?.data
            if (relevantTags != null) {
                tagCache[categoryId] = relevantTags
            }
        }

        // Each config key gets the config entries whose value matches a fetched tag, one per
        // matching fetched tag. Keys with no match give empty groups, and no cached tags gives an
        // empty list.
        return tagCache[categoryId] ?.let { foundTags ->
            val customFilters = (vennConfig as ConfigManager)
                .infoConfig.customFilters
            val keys = customFilters.keys;

            keys.associateWith { arrayListOf<Tag>() }.apply {
                keys.forEach { key ->
                    val values = customFilters[key] ?: emptyList()
                    foundTags.forEach { tag ->
                        val value = values.firstOrNull { filterBy ->
                            filterBy.value == tag.value
                        }

                        if (value != null) {
                            get(key)?.add(value)
                        }
                    }
                }
            }.map { (name, tags) ->
                TagGroup(name, tags)
            }
        }
            ?: emptyList()
    }

    override fun reset() = tagCache.clear()
}
