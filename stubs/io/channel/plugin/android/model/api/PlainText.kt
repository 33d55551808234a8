// Stands in for Channel.io's plain-text rendering of a message: the text of its blocks without
// inline markup (tags such as <b> or <link ...> dropped, entities decoded), one block a line;
// bullets are written as "- item".
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Message

private val tag = Regex("<[^>]+>")

private fun String.stripMarkup(): String =
    replace(tag, "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")

private fun Block.plainLines(): List<String> = when (type) {
    "bullets" -> blocks.orEmpty().flatMap { it.plainLines() }.map { "- $it" }
    else -> listOfNotNull(value?.stripMarkup())
}

fun Message.getPlainText2(): String? =
    blocks?.flatMap { it.plainLines() }?.joinToString("\n") ?: plainText
