// Stands in for Channel.io's text blocks view: shows a message's blocks as the text a reader sees
// ("text" and "code" blocks a line each, "bullets" a line a bullet), markup parsed by
// MessageParserUtils.
package com.dordavel.channel.plugin.android.view.textview

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.model.rest.Block
import io.channel.plugin.android.util.MessageParserUtils

class TextBlocksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChTextView(context, attrs) {
    fun setBlocks(blocks: List<Block>) {
        text = blocks.flatMap(::lines).joinToString("\n")
    }

    private fun lines(block: Block): List<String> = when (block.type) {
        "bullets" -> block.blocks.orEmpty().flatMap(::lines).map { "\u2022 $it" }
        else -> listOf(MessageParserUtils.parseText(block.value).toString())
    }
}
