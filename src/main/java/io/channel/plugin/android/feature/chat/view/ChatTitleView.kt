/*
 * Renders a chat header with a title, the chChatTitleAi image, zero to two profile avatars and a
 * status line under the title. setState passes a LoadState to the root view's setState, and inside
 * its callback fills the title and avatars from State. OperationTime.of reduces the operating
 * flags to one status case, and setOperationTimeVisibility turns that case into status text or
 * hides the line. setState sets the status line visible, so a Hidden status must be applied after
 * setState to stay hidden.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.databinding.ChViewChatTitleBinding
import com.dordavel.channel.plugin.android.store.SettingsStore

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewChatTitleBinding>(context, attrs, defStyleAttr) {
    /**
     * Data for the loaded header: the size of profiles decides which avatar layout is used, and
     * isAlf toggles the chImageChatTitleAi image.
     */
    data class State(
        val profiles: List<ProfileEntity>,
        val title: String?,
        val isAlf: Boolean,
    )

    init {
        /**
         * Lets child views draw outside their own bounds instead of being clipped by this view.
         */
        clipChildren = false
    }

    /**
     * Inflates the layout and attaches it to this view, so the binding root becomes a child of
     * ChatTitleView.
     */
    override fun initBinding(): ChViewChatTitleBinding =
        ChViewChatTitleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Each case matches exactly one branch in setOperationTimeVisibility.
     */
    sealed interface OperationTime {
        data class ExpectedResponse(
            val expectedResponseDelay: ExpectedResponseDelay,
        ) : OperationTime
        
        data class NextOperation(
            val nextOperatingAt: Long,
        ) : OperationTime

        object AwayActive : OperationTime

        object OutOfOffice : OperationTime

        object ALF: OperationTime

        object Hidden : OperationTime

        companion object {
            /**
             * Takes the first rule that matches, so the order sets priority: isAlf wins over all
             * others. Next, a multi-operation chat with a non-null handling is Hidden, then come
             * in-operation, a next opening time and an active away option, with OutOfOffice last.
             * Example: isAlf false, isMultiOperation true, handling null, inOperation false and
             * nextOperatingAt 5000 give NextOperation(5000).
             */
            fun of(
                isMultiOperation: Boolean,
                handling: String?,
                inOperation: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                isAlf: Boolean,
            ) = when {
                isAlf -> ALF
                // A null handling, or a handling equal to followUpMandatory, falls through to the
                // operating-hours rules below even in multi-operation mode.
                isMultiOperation && 
                        handling != null && 
                        handling != "followUpMandatory" -> Hidden
                inOperation -> ExpectedResponse(expectedResponseDelay)
                nextOperatingAt != null -> NextOperation(nextOperatingAt)
                awayOption == AwayOption.ACTIVE -> AwayActive
                else -> OutOfOffice
            }
        }
    }

    /**
     * Every case except Hidden shows the status line and replaces its text; Hidden only hides the
     * line and leaves the old text in place.
     */
    fun setOperationTimeVisibility(operationTime: OperationTime) {
        when (operationTime) {
            is OperationTime.ExpectedResponse -> with(binding.chTextChatTitleOperationTime) {
                isVisible = true
                setTextSpec(
                    TextSpec.Translate(operationTime.expectedResponseDelay.shortKey)
                )
            }
            is OperationTime.NextOperation -> with(binding.chTextChatTitleOperationTime) {
                isVisible = true
                // Formats the timestamp with the language from SettingsStore and the device's
                // 24-hour setting, so the shown time follows both.
                setTextSpec(
                    TextSpec.Plain(
                        TimeUtils.formatOperationTime(
                            context,
                            SettingsStore.get().language.get(),
                            DateFormat.is24HourFormat(context),
                            operationTime.nextOperatingAt,
                        )
                    )
                )
            }
            OperationTime.AwayActive -> with(binding.chTextChatTitleOperationTime) {
                isVisible = true
                setTextSpec(
                    TextSpec.Translate("ch.response_status.away_active")
                )
            }
            OperationTime.OutOfOffice -> with(binding.chTextChatTitleOperationTime) {
                isVisible = true
                setTextSpec(
                    TextSpec.Translate("ch.response_status.out_of_office")
                )
            }
            OperationTime.ALF -> {
                binding.chTextChatTitleOperationTime.isVisible = true
                binding.chTextChatTitleOperationTime.setTextSpec(
                    TextSpec.Translate("ch.alf.now_operating")
                )                
            }
            OperationTime.Hidden -> {
                binding.chTextChatTitleOperationTime.isVisible = false
            }
        }
    }

    /**
     * The lambda receives the loaded State from the root's setState. Each run shows the avatar
     * container and the status line again, which undoes any earlier hiding.
     */
    fun setState(loadState: LoadState<State>) = binding.root.setState(loadState) { state ->
        binding.chLayoutChatTitleAvatar.isVisible = true
        binding.chTextChatTitleTitle.setTextSpec(TextSpec.Plain(state.title))
        binding.chTextChatTitleOperationTime.isVisible = true
        binding.chImageChatTitleAi.isVisible = state.isAlf

        when {
            // With two or more profiles only the first two are shown, as top and bottom avatars,
            // and the rest are ignored.
            state.profiles.size > 1 -> {
                binding.chLayoutChatTitleSingleAvatar.isVisible = false
                binding.chLayoutChatTitleDoubleAvatar.isVisible = true
                binding.chAvatarChatTitleTopAvatar.set(state.profiles[0])
                binding.chAvatarChatTitleBottomAvatar.set(state.profiles[1])
            }
            state.profiles.size == 1 -> {
                binding.chLayoutChatTitleDoubleAvatar.isVisible = false
                binding.chLayoutChatTitleSingleAvatar.isVisible = true
                binding.chAvatarChatTitleSingleAvatar.set(state.profiles.single())
            }
            else -> {
                // An empty list hides the whole avatar container as well as both inner layouts.
                binding.chLayoutChatTitleAvatar.isVisible = false
                binding.chLayoutChatTitleSingleAvatar.isVisible = false
                binding.chLayoutChatTitleDoubleAvatar.isVisible = false
            }
        }
    }
}
