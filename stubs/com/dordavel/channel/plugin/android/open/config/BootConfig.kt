// Stand-in for the Channel.io (renamed) SDK's boot configuration (not served): the plugin key.
package com.dordavel.channel.plugin.android.open.config

class BootConfig private constructor(val pluginKey: String) {
    companion object {
        @JvmStatic
        fun create(pluginKey: String): BootConfig = BootConfig(pluginKey)
    }
}
