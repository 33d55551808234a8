// Stands in for Channel.io's message text parser: its inline markup (<b>, <i>, <link ...>) is
// dropped and the entities &lt; &gt; &quot; &amp; decoded, leaving the text a reader sees.
package io.channel.plugin.android.util

object MessageParserUtils {
    private val tag = Regex("<[^>]+>")

    @JvmStatic
    fun parseText(text: String?): CharSequence =
        text.orEmpty().replace(tag, "")
            .replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")
}
