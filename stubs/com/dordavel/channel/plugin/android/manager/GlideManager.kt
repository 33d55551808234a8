// Stands in for Channel.io's GlideManager (its image loading front, over Glide, which the build
// lacks): images load with Coil, which is served.
package com.dordavel.channel.plugin.android.manager

import android.content.Context
import android.widget.ImageView
import coil.dispose
import coil.load

class GlideManager private constructor(private val context: Context) {
    class Request(private val url: String?) {
        fun into(imageView: ImageView) {
            imageView.load(url)
        }
    }

    fun load(url: String?): Request = Request(url)

    fun clear(imageView: ImageView) {
        imageView.dispose()
    }

    companion object {
        @JvmStatic
        fun with(context: Context): GlideManager = GlideManager(context)
    }
}
