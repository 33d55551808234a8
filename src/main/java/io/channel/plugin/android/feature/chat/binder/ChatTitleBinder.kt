/*
 * Chooses what a chat's title bar shows (avatars, a name, a bot flag and an operation-time state)
 * from the current chat and seven store values, and hands the result to the BindTarget4 callback.
 * A Binder7 combines the channel, channel operations, teams, managers, operators, bots and
 * language stores and routes each combined set to handleStores. handleStores finds the chat's
 * channel operation through getChannelOperation and builds an OperationTime from it. It then walks
 * a fixed order of cases, and every path calls accept exactly once. setUserChat swaps the chat
 * these decisions are based on, and unbind releases the store binding.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.binder.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder7

import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.chat.view.ChatTitleView
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.TeamStore

import callback.BindTarget4

class ChatTitleBinder(
    private var userChat: UserChat,
    private var action: BindTarget4,
) : Binder() {

    /**
     * Each combined store set goes to handleStores, which reads the userChat field at that moment
     * rather than taking the chat as an argument.
     */
    private val binder: StoreBinder = Binder7(
        ChannelStore.get().channelState,
        ChannelOperationStore.get().channelOperations,
        TeamStore.get().teams,
        ManagerStore.get().managers,
        ManagerStore.get().operators,
        BotStore.get().bots,
        SettingsStore.get().language
    ).bind { channel, channelOperations, teams, managers, operators, bots, language ->
        handleStores(channel, channelOperations, teams, managers, operators, bots, language)
    }

    override fun unbind() {
        binder.unbind()
    }

    private fun handleStores(
        _channel: Channel?,
        channelOperations: Map<String, ChannelOperation>,
        teams: Map<String, Team>,
        managers: Map<String, Manager>?,
        operators: Collection<*>?,
        bots: Map<*, *>?,
        _language: Language?,
    ) {
        // If no operation is found, channelOperation is null, so inOperation below is false and
        // the delay and away options are built from null.
        val channelOperation = getChannelOperation(channelOperations, teams)
        // This flag gates the bot branch below and is also passed into OperationTime.
        val isBotChat = (userChat.handlingType == "alf")
        val inOperation = channelOperation != null && channelOperation.inOperation

        // The first argument is true only when more than one channel operation exists; for
        // example, a default operation plus one team operation gives 2 > 1.
        val operationTime =
            ChatTitleView.OperationTime.of(
                channelOperations.size > 1,
                userChat.handling?.type,
                inOperation,
                ExpectedResponseDelay.fromValue(channelOperation?.expectedResponseDelay),
                AwayOption.fromValue(channelOperation?.awayOption),
                channelOperation?.nextOperatingAt,
                isBotChat
            )

        // This is the same delay value OperationTime received, kept separately for the
        // two-operator check below.
        val expectedResponseDelay =
            ExpectedResponseDelay.fromValue(
                channelOperation?.expectedResponseDelay
            )

        // Only this branch passes true as the third argument, and a bot chat whose handling
        // carries no bot falls through to the assignee checks instead.
        if (isBotChat) {
            var bot = userChat.handling?.bot
            if (bot != null) {
                action.accept(
                    listOfNotNull(bot),
                    bot.name,
                    true,
                    operationTime
                )
                return
            }
        }

        // An assigned chat always ends here; if managers is null or lacks the assignee, manager is
        // null and the else branch reports an empty list and a null name.
        if (userChat.assigneeId != null) {
            val manager = managers?.get(userChat.assigneeId)
            if (manager?.displayAsChannel == true) {
                action.accept(
                    listOfNotNull(_channel),
                    _channel?.name,
                    false,
                    operationTime
                )
            } else {
                action.accept(
                    listOfNotNull(manager),
                    manager?.name,
                    false,
                    operationTime
                )
            }
            return
        }

        // An unassigned chat shows the channel itself unless showOperatorProfile is exactly true,
        // so a null value counts as false.
        if (_channel != null && _channel.showOperatorProfile != true) {
            action.accept(
                listOfNotNull(_channel),
                _channel.name,
                false,
                operationTime
            )
            return
        }

        // Two operator profiles are shown only while operating without a delayed response
        if (operators != null
            && operators.size >= 2
            && inOperation
            && expectedResponseDelay != ExpectedResponseDelay.Delayed
        ) {
            // reversed().subList(0, 2) gives the last two operators in reverse order, for example
            // [A, B, C] gives [C, B], and the size check above keeps subList in range.
            action.accept(
                operators.reversed().subList(0, 2),
                _channel?.name,
                false,
                operationTime
            )
            return
        }

        // This is the fallback for a null channel or for too few operators, no operation, or a
        // delayed response; the list is empty when the channel is null.
        action.accept(
            listOfNotNull(_channel),
            _channel?.name,
            false,
            operationTime
        )
    }

    // The team's own operation first, otherwise the default operation
    private fun getChannelOperation(
        channelOperations: Map<String, ChannelOperation>?,
        teams: Map<String, Team>,
    ): ChannelOperation? {
        // With no teamId, an unknown team, or a team operation id missing from the map, the
        // default operation is used, and if none has defaultOperation set the result is null.
        val team = userChat.teamId?.let { teams[it] }
        return team?.channelOperationId?.let {
            channelOperations?.get(it)
        } ?: channelOperations?.values?.find { it.defaultOperation }
    }

    /**
     * The new chat is stored before binder.revoke() because handleStores reads the userChat field.
     */
    fun setUserChat(userChat: UserChat) {
        this.userChat = userChat
        binder.revoke()
    }
}
