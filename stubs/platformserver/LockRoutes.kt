// The platform server stand-in's store lock (part of the stand-in for the app's own backend): the
// lock status that lock.json sets, which a request carrying the store's password passes.
package platformserver

import java.security.MessageDigest
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * lock.json's status ("locked" or "unlocked"), except that a locked store is "unlocked" for a
 * request whose X-Venn-Apps-Lock-Screen-Password header ([passwordHeader]) is the digest of the
 * config's password (info.json's lockScreenConfig or storePassword) as the app sends it: the
 * SHA-256 bytes, each written as a signed decimal number.
 */
internal fun lockStatus(lock: JsonObject, info: JsonObject?, passwordHeader: String?): String? {
    val status = lock["status"]?.jsonPrimitive?.contentOrNull
    val password = listOf("lockScreenConfig", "storePassword").firstNotNullOfOrNull { key ->
        (info?.get(key) as? JsonObject)?.get("password")?.let { (it as? JsonPrimitive)?.contentOrNull }
    }
    val digest = password?.let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).joinToString("") { byte -> "$byte" } }
    return if (status == "locked" && digest != null && passwordHeader == digest) "unlocked" else status
}

/** GET /app/lockStatus: the status [lockStatus] gives this request, with lock.json's ISO startTime and endTime if it has them. */
internal fun lockStatusAnswer(lock: JsonObject?, info: JsonObject?, passwordHeader: String?): JsonObject? {
    lock ?: return null
    return buildJsonObject {
        put("lockStatus", lockStatus(lock, info, passwordHeader))
        lock["startTime"]?.let { put("startTime", it) }
        lock["endTime"]?.let { put("endTime", it) }
    }
}
