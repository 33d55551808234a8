// Part of the platform server stand-in (PlatformServer.kt): the store's loyalty and booking
// endpoints, computed from the data folder's loyalty.json and the info config's stores, the
// appointments booked and the customers' daily logs (the booking calendar's) sent while the server runs.
package platformserver

import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal class ServiceRoutes(private val dataDir: File) {
    private val json = Json
    private val booked = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
    private val dailyLogs = java.util.concurrent.ConcurrentHashMap<String, List<JsonElement>>()

    private fun read(name: String): JsonElement? = File(dataDir, name).takeIf { it.isFile }?.let { json.parseToJsonElement(it.readText()) }

    /**
     * The customer's loyalty summary: the points are the sum of the transactions' changes, the
     * card's QR content the loyalty id.
     */
    fun loyaltySummary(): JsonElement? {
        val loyalty = read("loyalty.json")?.jsonObject ?: return null
        val transactions = loyalty["transactions"]?.jsonArray.orEmpty()
        val points = transactions.sumOf { it.jsonObject["netPointsChange"]?.jsonPrimitive?.intOrNull ?: 0 }
        return JsonObject(loyalty + mapOf(
            "currentPoints" to JsonPrimitive(points),
            "qrContent" to (loyalty["loyaltyId"] ?: JsonPrimitive("")),
        ))
    }

    /** A wallet pass for the loyalty card: its save link names the loyalty id. */
    fun walletPass(): JsonElement? {
        val id = read("loyalty.json")?.jsonObject?.get("loyaltyId")?.jsonPrimitive?.contentOrNull ?: return null
        return buildJsonObject { put("walletUrl", "https://pay.google.com/gp/v/save/$id") }
    }

    /** The appointments booked so far, each with its store's name. */
    fun appointments(): JsonElement = buildJsonObject {
        put("success", true)
        put("appointments", JsonArray(booked.toList()))
    }

    /**
     * Books the slot the app sends (store, date, duration, time of day: a time "HH:mm", or morning,
     * afternoon or evening, which start at 09:00, 13:00 and 17:00); a store that isn't served, or a
     * missing field, is refused.
     */
    fun book(body: String): JsonElement? {
        val request = json.parseToJsonElement(body).jsonObject
        fun text(key: String) = request[key]?.jsonPrimitive?.contentOrNull
        val locationId = text("locationId") ?: return null
        val store = read("info.json")?.jsonObject?.get("stores")?.jsonArray?.map { it.jsonObject }.orEmpty()
            .firstOrNull { it["id"]?.jsonPrimitive?.contentOrNull == locationId } ?: return null
        val timeOfDay = text("timeOfDay") ?: return null
        val time = when (timeOfDay.lowercase()) {
            "morning" -> "09:00"
            "afternoon" -> "13:00"
            "evening" -> "17:00"
            else -> timeOfDay.takeIf { Regex("\\d{1,2}:\\d{2}").matches(it) } ?: return null
        }
        val appointment = buildJsonObject {
            put("locationId", locationId)
            put("locationName", store["name"]!!)
            put("date", text("date") ?: return null)
            put("time", time)
            put("duration", text("duration") ?: return null)
            text("type")?.let { put("type", it) }
            text("note")?.let { put("note", it) }
        }
        booked += appointment
        return buildJsonObject { put("success", true); put("appointment", appointment) }
    }

    /** The customer's daily logs, one per date, in date order; none without a customer id. */
    fun dailyLogs(customerId: String?): JsonElement? =
        customerId?.let { id -> JsonArray(dailyLogs[id].orEmpty().sortedBy { it.jsonObject["date"]?.jsonPrimitive?.contentOrNull }) }

    /** Keeps the log the app sends ({"log": {...}}) for the customer, replacing one of the same date. */
    fun saveDailyLog(customerId: String?, body: String): JsonElement? {
        val log = json.parseToJsonElement(body).jsonObject["log"] as? JsonObject ?: return null
        val date = log["date"]?.jsonPrimitive?.contentOrNull ?: return null
        dailyLogs.compute(customerId ?: return null) { _, logs -> logs.orEmpty().filter { it.jsonObject["date"]?.jsonPrimitive?.contentOrNull != date } + log }
        return buildJsonObject { put("success", true); put("log", log) }
    }
}
