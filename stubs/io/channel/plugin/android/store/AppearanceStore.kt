// Stands in for Channel.io's AppearanceStore: holds the appearance chosen at boot.
package io.channel.plugin.android.store

import io.channel.plugin.android.open.model.Appearance

object AppearanceStore {
    @JvmStatic
    var currentAppearance: Appearance = Appearance.SYSTEM
}
