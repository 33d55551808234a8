/*
 * Builds the settings screen's header state and user-settings state from the channel, user and
 * settings stores. It hands each result to an RxJava Action1 as an untyped value. When channel
 * follow-up is active, the header shows the user's profile values. Otherwise it shows the
 * channel's name and homepage. Neither function calls its action while the user is null, and the
 * header also waits for a channel.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder3
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.model.api.Channel
import rx.functions.Action1

object SettingsScreenSelector {
    fun bindSettingsHeaderState(
        action1: Action1<Any?>
    ): Binder = Binder3(
        ChannelStore.get().channelState,
        UserStore.get().user,
        SettingsStore.get().language
    ).bind { channel: Channel?,
             user: User?,
             language: Language? ->
        if (channel != null && user != null) {
            val state = when {
                channel.isFollowUpActive -> {
                    // A phone number is required only when the channel uses follow-up texting and
                    // the user's mobile number is not qualified. The email check on the next line
                    // follows the same rule.
                    val isRequirePhoneNumber = !user.isMobileNumberQualified && channel.followUpTexting
                    val isRequireEmail = !user.isEmailQualified && channel.followUpEmail
                    val askName = channel.followUpAskName
                    val userName = user.getProfileValue("name")?.toString()
                    // The phone and email profile values are read only when the matching follow-up
                    // method is enabled. Otherwise they stay null even if the user has them.
                    val userPhone = when {
                        channel.followUpTexting -> user.getProfileValue("mobileNumber")?.toString()
                        else -> null
                    }
                    val userEmail = when {
                        channel.followUpEmail -> user.getProfileValue("email")?.toString()
                        else -> null
                    }
                    // Example: texting is enabled, the number is not qualified and askName is
                    // false, so showProfileEditView is still true.
                    SettingsHeaderView.State.User(
                        name = userName,
                        user,
                        phone = userPhone,
                        email = userEmail,
                        showProfileEditView = isRequirePhoneNumber || isRequireEmail || askName,
                        askName = channel.followUpAskName
                    )
                }
                else -> {
                    // The channel's homepageUrl is passed as the header's profileUrl.
                    SettingsHeaderView.State.Channel(
                        name = channel.name,
                        channel,
                        profileUrl = channel.homepageUrl
                    )
                }
            }

            action1.call(state)
        }
    }

    fun bindUserSettings(
        languages: List<com.dordavel.channel.plugin.android.model.rest.Language>,
        action: Action1<Any?>
    ): Binder = Binder1(
        UserStore.get().user
    ).bind { user: User? ->
        if (user != null) {
            // The language name is the localizedName of the first entry whose code equals the
            // user's language, and it is null when no entry matches.
            action.call(
                SettingsScreenView.State(
                    languages.find { it.code == user.language }?.localizedName,
                    user.unsubscribeTexting,
                    user.unsubscribeEmail
                )
            )
        }
    }
}
