/*
 * Decides and draws the response-status strip of the lounge home screen. State.create reduces
 * channel settings into one State value by checking flags in a fixed priority order. setState then
 * shows the matching layout: an in-operation row with a delay text and either an icon or up to
 * three manager avatars, an out-of-operation row with an icon and text, an Alf row, or nothing.
 * The view keeps no data of its own beyond the bound widgets, so each setState call fully decides
 * what is shown from the State passed in.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewManagerWorkingStateBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.util.TimeUtils

class ManagerWorkingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewManagerWorkingStateBinding>(
    context, attrs, defStyleAttr
) {
    /**
     * Inflates the layout and attaches it to this view; these binding widgets are what setState
     * shows, hides and fills.
     */
    override fun initBinding() = ChViewManagerWorkingStateBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Each State maps to one branch of setState. InOperation and OutOfOperation carry the data
     * their branch needs, while Hidden and Alf carry none.
     */
    sealed interface State {
        object Hidden : State

        object Alf : State

        // 응대 가능
        sealed class InOperation(
            val expectedResponseDelay: ExpectedResponseDelay
        ) : State {
            // 매니저 프로필 노출 X
            class IconType(
                expectedResponseDelay: ExpectedResponseDelay
            ) : InOperation(expectedResponseDelay)

            // 매니저 프로필 노출 O
            class ManagersType(
                expectedResponseDelay: ExpectedResponseDelay,
                val managerProfiles: List<ProfileEntity>,
            ) : InOperation(expectedResponseDelay)
        }

        // iconResId is fixed per subclass: the clock icon for a known next operating time, and the
        // chat-error icon for both away and out-of-office.
        sealed class OutOfOperation(
            @DrawableRes val iconResId: Int
        ) : State {
            // 응대시간이 설정되어 있고, 현재 응답이 불가능화 상태 (Out of operation)
            data class NextOperationTime(
                val nextOperatingAt: Long
            ) : OutOfOperation(R.drawable.ch_icon_clock)

            // 응대시간이 설정되어 있지 않고, 퇴근 상태일 때
            object OutOfOffice : OutOfOperation(R.drawable.ch_icon_chat_error)

            // 응대시간이 설정되어 있지 않고, 자리비움 상태일 때
            object AwayActive : OutOfOperation(R.drawable.ch_icon_chat_error)
        }

        companion object {
            /**
             * Checks run in priority order and the first match wins. Alf overrides everything,
             * even the cases that would hide the view. Next, multi-operation or disallowed new
             * chats hide it, then in-operation applies, then a known next operating time, then the
             * away option. Example: useAlf false, isMultiOperation false, allowNewChat true,
             * inOperation false, nextOperatingAt null and awayOption DISABLED give OutOfOffice.
             */
            fun create(
                shouldShowOperatorProfile: Boolean,
                inOperation: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                operator: List<Manager>,
                useAlf: Boolean,
                isMultiOperation: Boolean,
                allowNewChat: Boolean
            ): State {
                if (useAlf) {
                    return State.Alf
                }

                if (isMultiOperation || allowNewChat.not()) {
                    return State.Hidden
                }

                if (inOperation) {
                    // Avatars need all three conditions at once. For example, two managers with
                    // shouldShowOperatorProfile true but a Delayed response delay still fall back
                    // to IconType. Passing operator as the profile list requires Manager to be a
                    // ProfileEntity.
                    return if (operator.isNotEmpty() &&
                        shouldShowOperatorProfile &&
                        expectedResponseDelay != ExpectedResponseDelay.Delayed
                    ) {
                        InOperation.ManagersType(expectedResponseDelay, operator)
                    } else {
                        InOperation.IconType(expectedResponseDelay)
                    }
                }

                // Away by operation time
                if (nextOperatingAt != null) {
                    return OutOfOperation.NextOperationTime(nextOperatingAt)
                }

                // This when has no else branch, so a new AwayOption value fails to compile here
                // until it is mapped to a state.
                return when (awayOption) {
                    AwayOption.ACTIVE -> OutOfOperation.AwayActive
                    AwayOption.DISABLED -> OutOfOperation.OutOfOffice
                }
            }
        }
    }

    /**
     * Every branch except Hidden sets the root visible, so showing the strip again after Hidden
     * only needs a call with a non-Hidden state.
     */
    fun setState(state: State) {
        when (state) {
            is State.InOperation -> {
                binding.root.visibility = View.VISIBLE
                binding.chLayoutInOperation.visibility = View.VISIBLE
                binding.chLayoutOutOfOperation.visibility = View.GONE

                // The delay text is shared by both in-operation variants, so it is set before the
                // inner when chooses between the icon and the avatars.
                binding.chTextExpectedResponseDelay.setTextKey(
                    state.expectedResponseDelay.getShortKey()
                )

                when (state) {
                    is State.InOperation.IconType -> {
                        binding.root.visibility = View.VISIBLE
                        binding.chIconInOperationState.visibility = View.VISIBLE
                        binding.chIconInOperationState.setTint(
                            ColorSpec.Semantic(
                                state.expectedResponseDelay.iconColorId
                            )
                        )
                        binding.chIconInOperationState.setImageResource(
                            state.expectedResponseDelay.iconId
                        )
                        binding.chLayoutManagerAvatars.visibility = View.GONE
                    }

                    is State.InOperation.ManagersType -> {
                        binding.root.visibility = View.VISIBLE
                        binding.chIconInOperationState.visibility = View.GONE
                        binding.chIconInOperationState.setTint(
                            ColorSpec.Semantic(
                                state.expectedResponseDelay.iconColorId
                            )
                        )
                        binding.chIconInOperationState.setImageResource(
                            state.expectedResponseDelay.iconId
                        )
                        binding.chLayoutManagerAvatars.visibility = View.VISIBLE

                        // Three fixed avatar slots are filled from list indices 0 to 2. getOrNull
                        // hides a slot when the list is shorter, and entries past the third are
                        // not shown. For a list of one manager, the first slot shows and the
                        // second and third slots are gone.
                        val firstProfile = state.managerProfiles.getOrNull(0)

                        binding.chBackgroundManagerWorkingStateFirst.apply {
                            if (firstProfile == null) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                                binding.chAvatarManagerWorkingStateFirst.set(firstProfile)
                            }
                        }

                        val secondProfile = state.managerProfiles.getOrNull(1)
                        binding.chBackgroundManagerWorkingStateSecond.apply {
                            if (secondProfile == null) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                                binding.chAvatarManagerWorkingStateSecond.set(secondProfile)
                            }
                        }

                        val thirdProfile = state.managerProfiles.getOrNull(2)
                        binding.chBackgroundManagerWorkingStateThird.apply {
                            if (thirdProfile == null) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                                binding.chAvatarManagerWorkingStateThird.set(thirdProfile)
                            }
                        }
                    }
                }
            }

            is State.OutOfOperation -> {
                binding.root.visibility = View.VISIBLE
                binding.chLayoutInOperation.visibility = View.GONE
                binding.chLayoutOutOfOperation.visibility = View.VISIBLE

                // The icon comes from the subclass's iconResId. The text comes from the when
                // below, which covers all three OutOfOperation subclasses without an else.
                binding.chIconOutOfOperationState.setImageResource(state.iconResId)
                binding.chTextOutOfOperationState.text = when (state) {
                    is State.OutOfOperation.NextOperationTime -> {
                        // The time string uses the language stored in settings and the device's
                        // 24-hour setting, so the same nextOperatingAt can read differently for
                        // different users.
                        val language = SettingsStore.get().language.get()
                        TimeUtils.formatOperationTime(
                            context,
                            language,
                            DateFormat.is24HourFormat(context),
                            state.nextOperatingAt
                        )
                    }

                    State.OutOfOperation.AwayActive ->
                        "ch.response_status.away_active".translate(context)

                    State.OutOfOperation.OutOfOffice ->
                        "ch.response_status.out_of_office".translate(context)
                }
            }

            is State.Alf -> {
                // Alf reuses the in-operation icon and delay-text widgets. It uses a fixed green
                // lightning icon and a fixed text key instead of values from an
                // ExpectedResponseDelay.
                binding.root.visibility = View.VISIBLE
                binding.chIconInOperationState.visibility = View.VISIBLE
                binding.chIconInOperationState.setTint(
                    ColorSpec.Semantic(R.color.ch_bgtxt_green_normal)
                )
                binding.chIconInOperationState.setImageResource(
                    R.drawable.ch_icon_lightning_filled
                )
                binding.chTextExpectedResponseDelay.setTextKey("ch.alf.now_operating")
                binding.chLayoutManagerAvatars.visibility = View.GONE
            }

            is State.Hidden -> binding.root.visibility = View.GONE
        }
    }
}
