// Stands in for Channel.io's popup content check (the SDK is not served).
package io.channel.plugin.android.presentation.common.message.view

import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

/** A popup has no contents when its message has no text, blocks, files, web page or buttons. */
val MessageContentItem.hasNoPopUpContents: Boolean
    get() = plainText.isNullOrBlank() && blocks.isNullOrEmpty() && files.isNullOrEmpty() &&
        webPage == null && buttons.isNullOrEmpty()
