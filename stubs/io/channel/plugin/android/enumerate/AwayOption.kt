// Stands in for Channel.io's away option of a channel ("active", "disabled" in the service's
// JSON): whether the team shows as away or as out of office outside its hours.
package io.channel.plugin.android.enumerate

enum class AwayOption(private val value: String) {
    ACTIVE("active"),
    DISABLED("disabled");

    companion object {
        /** The option the service names; DISABLED for none or an unknown one. */
        @JvmStatic
        fun fromValue(value: String?): AwayOption = entries.firstOrNull { it.value == value } ?: DISABLED
    }
}
