// Stands in for Channel.io's plain-text rendering of a message: the text of its blocks without
// inline markup (tags such as <b> or <link ...> dropped, entities decoded), one block a line;
// bullets are written as "- item".
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.plugin.android.util.MessageParserUtils

private fun String.stripMarkup(): String = MessageParserUtils.parseText(this).toString()

private fun Block.plainLines(): List<String> = when (type) {
    "bullets" -> blocks.orEmpty().flatMap { it.plainLines() }.map { "- $it" }
    else -> listOfNotNull(value?.stripMarkup())
}

fun Message.getPlainText2(): String? =
    blocks?.flatMap { it.plainLines() }?.joinToString("\n") ?: plainText
