/*
 * Shared Json that writes defaults, skips unknown keys and accepts lenient input.
 */
package com.dorravex.model.shared

import kotlinx.serialization.json.Json

@Suppress("PropertyName")
val defaultJson: Json = Json(Json.Default) {
    encodeDefaults = true
    ignoreUnknownKeys = true
    isLenient = true
}
