// Stands in for Channel.io's popup bubble option (the SDK is not served): where the in-app popup
// bubble sits and its distance in pixels from that edge.
package io.channel.plugin.android.open.option

import io.channel.plugin.android.enumerate.BubblePosition

class BubbleOption(
    val position: BubblePosition = BubblePosition.TOP,
    val pixelsYMargin: Float = 0f,
)
