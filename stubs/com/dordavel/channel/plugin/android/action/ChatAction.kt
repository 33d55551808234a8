// Stands in for Channel.io's chat actions (not served by any registry): sending files, as the
// callbacks of app.consent6.MultiTaskAdapter reach them. There is no Channel.io service here, so
// nothing is sent.
package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.activity.chat.model.SendFilesItem
import com.dordavel.channel.plugin.android.model.source.photopicker.FileItem
import reactive.Invokable

class ChatAction {
    companion object {
        /** The uploaded files' answer for a send item: nothing is sent, so nothing follows. */
        @JvmStatic
        fun d(item: SendFilesItem?, onDone: Invokable?, text: String?, files: List<Nothing>?): Any? = null

        /** One file picked for a send item: nothing is sent. */
        @JvmStatic
        fun e(item: SendFilesItem?, onDone: Invokable?, onError: Invokable?, file: FileItem?) {}
    }
}
