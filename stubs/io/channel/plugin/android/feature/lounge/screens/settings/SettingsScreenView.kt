// Stands in for Channel.io's settings screen view (not in the first commit; the SDK isn't served):
// its state and the handlers its listeners call. The screen isn't in this build, so the header
// state, clicks and toggles go nowhere.
package io.channel.plugin.android.feature.lounge.screens.settings

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView

class SettingsScreenView(context: Context) : FrameLayout(context) {
    /** The user's settings: the name of their language and whether they left texts and emails. */
    data class State(val languageName: String?, val unsubscribeTexting: Boolean, val unsubscribeEmail: Boolean)

    companion object {
        @JvmStatic
        fun a(view: SettingsScreenView, toggle: ChToggleView, checked: Boolean, byUser: Boolean) {}

        @JvmStatic
        fun h(view: SettingsScreenView, toggle: ChToggleView, checked: Boolean, byUser: Boolean) {}

        @JvmStatic
        fun b(view: SettingsScreenView, state: SettingsHeaderView.State) {}

        @JvmStatic
        fun d(view: SettingsScreenView, clicked: View) {}

        @JvmStatic
        fun j(view: SettingsScreenView, clicked: View) {}

        @JvmStatic
        fun i(view: SettingsScreenView, button: CompoundButton, checked: Boolean) {}

        @JvmStatic
        fun k(view: SettingsScreenView, button: CompoundButton, checked: Boolean) {}
    }
}
