// Stand-in for a base class of the Glide copy that the Channel.io SDK bundles (not served under
// this name): basket.model.ItemListHolder extends it and calls only its no-argument constructor.
package io.channel.com.bumptech.glide

open class c_2
