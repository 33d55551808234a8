/*
 * Turns values from the channel operation, workflow entry, user, channel, team, manager and
 * language stores into states for the chat list, the welcome chat card and the operation-time
 * view. Each function returns a Binder over a fixed set of stores and passes the derived result to
 * the caller's callback. Three functions use ChannelOperationState, which picks the default
 * operation and derives whether a new chat is allowed and when operation resumes. The default
 * operation is always the first entry flagged defaultOperation, so if several are flagged, the
 * collection's iteration order decides which one wins.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.WorkflowEntryStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import com.dordavel.channel.plugin.android.store.binder.Binder4
import com.dordavel.channel.plugin.android.store.binder.Binder5
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.ChannelOperation
import io.channel.plugin.android.model.api.Team
import io.channel.plugin.android.model.api.WorkflowEntry
import io.channel.plugin.android.store.ChannelOperationStore
import io.channel.plugin.android.store.TeamStore
import io.channel.plugin.android.view.bottomsheet.operation.HolidayRange
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime
import io.channel.plugin.android.view.button.OperationTimeView

object ChannelOperationSelectorKt {

    internal fun bindChatsScreenNewChat(
        action1: (allowNewChat: Boolean) -> Unit
    ): Binder = Binder4(
        ChannelOperationStore.get().channelOperations,
        WorkflowEntryStore.get().workflowEntry,
        UserStore.get().user,
        ChannelStore.get().channelState
    ).bind { operations: Map<String, ChannelOperation>,
             entry: WorkflowEntry?,
             user: User?,
             channel: Channel? ->
        val state = ChannelOperationState(
            channelOperations = operations.values,
            workflowEntry = entry
        )
        // True when there is no user or the user's mainChatId is null or empty.
        val isMainChatScreen = user?.mainChatId.isNullOrEmpty()
        // True only when a channel is present and its disableNewChatButton flag is set.
        val chatToChatCreationEnabled = channel != null && channel.disableNewChatButton
        // Example: defaultAllowNewChat is true, the user has a mainChatId, and the channel sets
        // disableNewChatButton, so the result is false. Without a mainChatId, the channel flag has
        // no effect.
        val allowNewChat =
            state.defaultAllowNewChat && (isMainChatScreen || !chatToChatCreationEnabled)
        action1.invoke(allowNewChat)
    }

    fun bindChatOperation(
        userChat: UserChat?,
        action1: (ChannelOperation?) -> Unit
    ): Binder = Binder2(
        ChannelOperationStore.get().channelOperations,
        TeamStore.get().teams
    ).bind { operations: Map<String, ChannelOperation>?,
             teams: Map<String, Team> ->
        action1.invoke(
            when {
                // A missing chat gives null. With more than one operation, the choice depends on
                // handlingType. Otherwise the default operation is used.
                userChat == null -> null
                // Only the "followUpMandatory" and null handling types route through the chat's
                // team. Any other handling type gives null when there are several operations.
                operations?.size.orElse(0) > 1 -> when (userChat.handlingType) {
                    "followUpMandatory", null -> {
                        // Null when the chat has no teamId or the id is not a key in the teams
                        // map.
                        val resolvedTeam = userChat.teamId?.let { teams.get(it) }
                        val resolvedOperation = if (resolvedTeam != null) {
                            operations?.get(resolvedTeam.channelOperationId)
                        } else {
                            null
                        }

                        when {
                            // Example: there are two operations, and the chat's team points to
                            // "op2", which is in the map, so "op2" is returned. If the team or its
                            // operation cannot be found, the first default operation is used.
                            resolvedTeam != null && resolvedOperation != null -> resolvedOperation
                            else -> operations?.values?.firstOrNull { it.defaultOperation }
                        }
                    }
                    else -> null
                }
                else -> operations?.values?.firstOrNull { it.defaultOperation }
            }
        )
    }

    /**
     * Reports the default operation's time zone, weekly time rows and holiday ranges. With a null
     * map or no default operation, the time zone is an empty string, the rows are empty,
     * todayHoliday is false and the time zone id passed to HolidayRange is null.
     */
    internal fun bindDefaultChannelOperationTimes(
        action: (String, List<OperationTime>, List<HolidayRange>) -> Unit
    ): Binder = Binder1(
        ChannelOperationStore.get().channelOperations
    ).bind {
        val defaultChannelOperation = if (it != null) {
            it.values.firstOrNull { channelOperation -> channelOperation.defaultOperation }
        } else {
            null
        }

        action(
            defaultChannelOperation?.timeZone.orEmpty(),
            defaultChannelOperation?.operationTimeRanges
                ?.map { timeRange ->
                    OperationTime(
                        dayOfWeeks = timeRange.dayOfWeeksMessage,
                        timeRange = TimeUtils.getTimeRangeString(timeRange)
                    )
                }
                .orEmpty(),
            HolidayRange.fromHolidays(
                holidays = defaultChannelOperation?.holidays.orEmpty(),
                todayHoliday = defaultChannelOperation?.todayHoliday == true,
                channelTimeZoneId = defaultChannelOperation?.timeZone
            )
        )
    }

    internal fun bindWelcomeChatCardState(
        action1: (
            allowChatButton: Boolean,
            nextOperatingAt: Long?,
            state: ManagerWorkingStateView.State
        ) -> Unit
    ): Binder = Binder5(
        ChannelStore.get().channelState,
        ChannelOperationStore.get().channelOperations,
        ManagerStore.get().operators,
        WorkflowEntryStore.get().workflowEntry,
        SettingsStore.get().language,
    ).bind { channel: Channel?,
             operations: Map<String, ChannelOperation>,
             operators,
             workflowEntry: WorkflowEntry?,
             language: Language? ->
        val state = ChannelOperationState(
            channelOperations = operations.values,
            workflowEntry = workflowEntry
        )
        // The first two arguments are the same allow-new-chat and next-operating values that are
        // also placed inside the view state. A null operator collection becomes an empty list, and
        // a null useAlf counts as false.
        action1.invoke(
            state.defaultAllowNewChat,
            state.nextOperatingAt,
            ManagerWorkingStateView.State.create(
                shouldShowOperatorProfile = channel?.showOperatorProfile == true,
                inOperation = state.inOperation,
                expectedResponseDelay = ExpectedResponseDelay
                    .fromValue(state.defaultChannelOperation?.expectedResponseDelay),
                awayOption = state.awayOption,
                nextOperatingAt = state.nextOperatingAt,
                operator = (operators ?: listOf()).toList(),
                useAlf = workflowEntry?.useAlf.orElse(false),
                isMultiOperation = state.isMultiChannelOperations,
                allowNewChat = state.defaultAllowNewChat
            )
        )
    }

    internal fun bindOperationTimeViewState(
        action: (state: OperationTimeView.State) -> Unit
    ): Binder = Binder2(
        ChannelOperationStore.get().channelOperations,
        SettingsStore.get().language
    ).bind { operations: Map<String, ChannelOperation>?,
             language: Language? ->
        if (operations?.size.orElse(0) > 1) {
            // With more than one operation, no single schedule applies, so the view is hidden.
            action(OperationTimeView.State.Hidden)
        } else {
            val defaultOperation = operations?.values?.firstOrNull { it.defaultOperation }
            val inOperation = defaultOperation?.inOperation == true
            action(when {
                // Scheduling takes priority over inOperation. Example: a default operation that is
                // scheduled and currently in operation still shows its operation times. With no
                // default operation, the result is Away.
                defaultOperation?.operationTimeScheduling == true -> OperationTimeView.State.ShowingOperationTime
                inOperation -> OperationTimeView.State.Operate24Hours
                else -> OperationTimeView.State.Away
            })
        }
    }

    /**
     * Derives every value from the collection and entry given at construction; nothing is
     * recomputed later.
     */
    internal class ChannelOperationState(
        channelOperations: Collection<ChannelOperation>?,
        workflowEntry: WorkflowEntry?
    ) {
        val defaultChannelOperation =
            channelOperations?.firstOrNull { it.defaultOperation }

        /**
         * A null collection counts as size 0, so it is not treated as multi-operation.
         */
        val isMultiChannelOperations =
            channelOperations?.size.orElse(0) > 1

        val inOperation =
            defaultChannelOperation?.inOperation == true

        val awayOption =
            AwayOption.fromValue(defaultChannelOperation?.awayOption)

        private val isAwayOptionActive =
            awayOption == AwayOption.ACTIVE

        private val hasWorkFlowEntry =
            workflowEntry != null

        /**
         * Example: a single operation that is out of operation, with an away option other than
         * ACTIVE and no workflow entry, gives false. Any multi-operation setup gives true
         * regardless of the other flags.
         */
        val defaultAllowNewChat =
            isMultiChannelOperations || inOperation || isAwayOptionActive || hasWorkFlowEntry

        /**
         * 멀티 운영시간이 아닐때 NextOperatingAt
         * 멀티 운영시간일때 NextOperatingAt 은 리턴이 null
         */
        val nextOperatingAt =
            when (isMultiChannelOperations) {
                true -> null as Long?
                false -> defaultChannelOperation?.nextOperatingAt
            }
    }
}
