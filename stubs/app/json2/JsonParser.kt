// Stands in for the Usercentrics SDK's JSON parser handle (not served by any registry): the
// configured Json that its repositories and storage share.
package app.json2

import kotlinx.serialization.json.Json

class JsonParser(val json: Json = JsonUtils.json)
