// Stands in for Channel.io's LinkType: what kind of link an action opens.
package com.dordavel.channel.plugin.android.enumerate

enum class LinkType {
    URL,
}
