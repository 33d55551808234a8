// Stands in for Channel.io's resource id types: a resource id read from XML attributes, told apart
// as a colour or a drawable.
package io.channel.plugin.android.model.resource

import android.content.Context
import androidx.core.content.ContextCompat

abstract class ResourceId(open val resId: Int)

data class ColorResourceId(override val resId: Int) : ResourceId(resId) {
    fun getColorInt(context: Context): Int = ContextCompat.getColor(context, resId)
}

data class DrawableResourceId(override val resId: Int) : ResourceId(resId)
