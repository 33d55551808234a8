/*
 * Builds a log line of the form label [ key = value ]; every kind yields the same text.
 */
package app.core.messages

class KeyValueMessage(
    private val kind: Int,
    private val value: Any?,
    private val label: String,
    private val key: String,
) : () -> String {

    override fun invoke(): String = when (kind) {
        0 -> "$label [ $key = $value ]"
        else -> "$label [ $key = $value ]"
    }
}
