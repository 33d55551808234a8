// Stands in for Channel.io's appearance provider (the SDK is not served): the appearance ("light"
// or "dark") the plugin's screens show, as its web apps are told.
package io.channel.plugin.android.util

fun interface AppearanceProvider {
    fun getAppearance(): String
}
