// Stands in for Channel.io's settings header view (not in the first commit; the SDK isn't served):
// the states it shows, the user's own profile or the channel's.
package io.channel.plugin.android.feature.lounge.screens.settings.view

import android.content.Context
import android.widget.FrameLayout

class SettingsHeaderView(context: Context) : FrameLayout(context) {
    sealed class State {
        data class User(
            val name: String?,
            val user: com.dordavel.channel.plugin.android.model.rest.User,
            val phone: String?,
            val email: String?,
            val showProfileEditView: Boolean,
            val askName: Boolean,
        ) : State()

        data class Channel(
            val name: String?,
            val channel: io.channel.plugin.android.model.api.Channel,
            val profileUrl: String?,
        ) : State()
    }
}
