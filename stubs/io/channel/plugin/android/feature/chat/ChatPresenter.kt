// Stands in for Channel.io's chat presenter (not served by any registry): with no Channel.io
// service, the answers its callbacks get (sent message, submitted form) are ignored.
package io.channel.plugin.android.feature.chat

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem
import com.dordavel.channel.plugin.android.model.repo.MessageRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import io.channel.plugin.android.model.entity.Form

class ChatPresenter {
    companion object {
        @JvmStatic
        fun f(message: Message?, presenter: ChatPresenter?, requestId: String?, files: List<Nothing>?) {}

        @JvmStatic
        fun z(form: Form?, presenter: ChatPresenter?, item: ChatMessageItem?, repo: MessageRepo?) {}
    }
}
