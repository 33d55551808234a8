// Stand-in for a static hook of the Glide copy that the Channel.io SDK bundles (not served under
// this name): the handler the application hands it at start.
package io.channel.com.bumptech.glide

object e_2 {
    @JvmField
    var c: Any? = null
}
