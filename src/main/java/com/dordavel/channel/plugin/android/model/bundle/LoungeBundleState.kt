/*
 * Models the lounge data as loading, ready or failed states. Idle.newInstance builds the ready
 * state by merging the user chats list response with an optional single user chat response through
 * combineResponse, deduplicating each list by id. Media types and widget installations come
 * straight from the lounge response.
 */
package com.dordavel.channel.plugin.android.model.bundle

import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.AppWidgetInstallation
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

internal sealed interface LoungeBundleState {

    object Loading : LoungeBundleState

    data class Idle(
        val userChats: List<UserChat>,
        val sessions: List<Session>,
        val messages: List<Message>,
        val managers: List<Manager>,
        val bots: List<Bot>,
        val loungeMediaTypes: List<String>,
        val appWidgetInstallations: List<AppWidgetInstallation>
    ) : LoungeBundleState {

        companion object {

            /**
             * For each merged list the list response's entries come first, so when both sides
             * share an id the list's copy is kept. For example, chats a, b plus a single chat b
             * yields a, b with the list's b. A null userChatResponse adds nothing, but duplicate
             * ids within the list are still dropped.
             */
            @JvmStatic
            fun newInstance(
                loungeResponse: LoungeRepo,
                userChatsResponse: UserChatsRepo,
                userChatResponse: UserChatRepo?
            ) = Idle(
                userChats = userChatsResponse.userChats.combineResponse(userChatResponse?.userChat) { it.id },
                sessions = userChatsResponse.sessions.combineResponse(userChatResponse?.session) { it.id },
                messages = userChatsResponse.messages.combineResponse(userChatResponse?.message) { it.id },
                managers = userChatsResponse.managers.combineResponse(other = userChatResponse?.managers) { it.id },
                bots = userChatsResponse.bots.combineResponse(userChatResponse?.bot) { it.id },
                loungeMediaTypes = loungeResponse.loungeMediaTypes,
                appWidgetInstallations = loungeResponse.appWidgetInstallations
            )
        }
    }

    data class Error(
        val error: Throwable
    ): LoungeBundleState
}
