// Stands in for Channel.io's settings screen presenter (not in the first commit; the SDK isn't
// served): the handlers its callbacks call. The screen isn't in this build, so the languages, the
// settings state and request errors go nowhere.
package io.channel.plugin.android.feature.lounge.screens.settings

import com.dordavel.channel.plugin.android.network.RetrofitException

class SettingsScreenPresenter {
    companion object {
        @JvmStatic
        fun b(presenter: SettingsScreenPresenter, error: RetrofitException) {}

        @JvmStatic
        fun c(presenter: SettingsScreenPresenter, languages: List<*>) {}

        @JvmStatic
        fun d(presenter: SettingsScreenPresenter, state: SettingsScreenView.State) {}
    }
}
