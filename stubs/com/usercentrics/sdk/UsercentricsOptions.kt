// Stands in for the Usercentrics SDK's initialization options (not served by any registry): the
// settings id and version, the language, timeouts, logger level, rule set id, mediation flag and
// CDN domains.
package com.usercentrics.sdk

import loglevel.LogLevel

data class UsercentricsOptions(
    val a_4: String,
    val b: String,
    val c: String,
    val d: Long,
    val e: LogLevel,
    val f: String,
    val g: Boolean,
    val h: UsercentricsDomains?,
    val i: Long,
)

/** The CDN domains the SDK loads from; blank entries keep the default. */
data class UsercentricsDomains(val a: String, val b: String, val c: String, val d: String, val e: String) {
    /** Whether a tracking domain ([c]) is given in place of the default. */
    fun a(): Boolean = c.isNotBlank()
}
