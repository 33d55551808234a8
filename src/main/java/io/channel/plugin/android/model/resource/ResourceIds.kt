/*
 * Looks up resource ids by integer key, giving null for a missing key.
 */
package io.channel.plugin.android.model.resource

data class ResourceIds(
    private val resourceIds: Map<Int, ResourceId>
) {
    fun get(key: Int): ResourceId? {
        return resourceIds[key]
    }

    fun getColorResourceId(key: Int): ColorResourceId? {
        // A present entry of another type also yields null.
        return (resourceIds[key] as? ColorResourceId)
    }

    fun getIntResourceId(key: Int, defaultResourceId: Int): Int {
        return resourceIds[key]?.resId ?: defaultResourceId
    }
}
