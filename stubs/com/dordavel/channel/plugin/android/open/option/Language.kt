// Stands in for Channel.io's Language option: the languages the plugin's texts come in, each
// written as its code.
package com.dordavel.channel.plugin.android.open.option

enum class Language(private val code: String) {
    ENGLISH("en"),
    KOREAN("ko"),
    JAPANESE("ja");

    override fun toString(): String = code
}
