// Stands in for Channel.io's API entry points (not served): the lounge's requests. There is no
// Channel.io service here, so each request ends in its error callback.
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.model.bundle.LoungeBundleState
import com.dordavel.channel.plugin.android.network.ApiCaller
import io.channel.plugin.android.model.response.ConnectResponse
import io.channel.plugin.android.model.response.LoungeMediaResponse

object Api {
    fun getOperationsAndOperators(channelId: String): ApiCaller<Any?> = ApiCaller("operations and operators of $channelId")

    internal fun getLoungeBundle(channelId: String, page: String?, userChatId: String?): ApiCaller<LoungeBundleState> =
        ApiCaller("lounge of $channelId")

    fun getMessengerConnect(appMessengerName: String): ApiCaller<ConnectResponse> =
        ApiCaller("connect link of $appMessengerName")

    fun getLoungeMedia(channelId: String, types: List<String>): ApiCaller<LoungeMediaResponse> =
        ApiCaller("lounge media of $channelId")

    fun leaveUserChat(chatId: String): ApiCaller<Any?> = ApiCaller("leave chat $chatId")

    fun readAll(): ApiCaller<Any?> = ApiCaller("read all chats")
}
