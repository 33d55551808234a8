// Stand-in for the Channel.io (renamed) SDK's entry point (not served): the app initialises it,
// boots it with its plugin key and shows the chat button; with no Channel.io server here only the
// state is kept.
package com.dordavel.channel.plugin.android

import android.app.Application
import android.content.Context
import com.dordavel.channel.plugin.android.open.config.BootConfig

object ChannelIO {
    var application: Application? = null
        private set
    var bootConfig: BootConfig? = null
        private set
    var isChannelButtonVisible: Boolean = false
        private set

    /** The application the plugin was initialised with. */
    @JvmStatic
    fun getAppContext(): Context? = application

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun boot(bootConfig: BootConfig) {
        this.bootConfig = bootConfig
    }

    @JvmStatic
    fun showChannelButton() {
        isChannelButtonVisible = true
    }
}
