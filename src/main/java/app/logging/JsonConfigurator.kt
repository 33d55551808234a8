/*
 * Json settings that skip unknown keys and produce indented output.
 */
package app.logging

import kotlinx.serialization.json.JsonBuilder

object JsonConfigurator : (JsonBuilder) -> Unit {
	override fun invoke(builder: JsonBuilder) {
		builder.ignoreUnknownKeys = true
		builder.prettyPrint = true
	}
}
