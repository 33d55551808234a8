/*
 * Keeps one shared lenient Json instance and a decode helper that returns null instead of
 * throwing.
 */
package app.json2

import app.log.LogCallback
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

object JsonUtils {
    /**
     * Copies Json.Default's settings, and then JsonConfigurer applies its overrides.
     */
    val json = Json(Json.Default, JsonConfigurer)

    fun <T> decodeOrNull(json: Json, deserializer: KSerializer<T>, string: String, logger: LogCallback? = null): T? {
        return try {
            json.decodeFromString(deserializer, string)
        } catch (e: Throwable) {
            // Any Throwable is logged and becomes null. Logging is skipped when no logger is
            // passed.
            logger?.error(e.message ?: "Json parse error", e)
            null
        }
    }
}
