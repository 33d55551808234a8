// Stands in for Channel.io's popup bubble position (the SDK is not served): the screen edge the
// in-app popup bubble sits at.
package io.channel.plugin.android.enumerate

enum class BubblePosition { TOP, BOTTOM }
