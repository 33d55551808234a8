/*
 * Reads resource references from view attributes and sorts each into a color or drawable resource.
 * Every public overload ends in the vararg version, which obtains a styled attribute array, maps
 * each requested attribute id to its ResourceId, skips attributes with no reference, and recycles
 * the array before returning.
 */
package io.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import io.channel.plugin.android.model.resource.ColorResourceId
import io.channel.plugin.android.model.resource.DrawableResourceId
import io.channel.plugin.android.model.resource.ResourceId
import io.channel.plugin.android.model.resource.ResourceIds

object ResourceIdUtils {
    @IdRes
    private const val DEFAULT_RESOURCE_ID: Int = -1

    @JvmStatic
    fun getResourceId(
        context: Context,
        attributeSet: AttributeSet,
        @AttrRes attributeId: Int,
    ): ResourceId? {
        return getResourceIds(context, attributeSet, listOf(attributeId)).get(attributeId)
    }

    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        @AttrRes attributeIds: List<Int>,
    ): ResourceIds {
        return getResourceIds(context, attributeSet, *attributeIds.toIntArray())
    }


    @JvmStatic
    fun getResourceIds(
        context: Context,
        attributeSet: AttributeSet,
        @AttrRes vararg attributeIds: Int,
    ): ResourceIds {
        val typedArray = context.obtainStyledAttributes(attributeSet, attributeIds)
        val resources = context.resources
        return buildMap {
            // Typed-array indices follow the order of attributeIds, so each index pairs with its
            // attribute id.
            attributeIds.forEachIndexed { index, attributeId ->
                val resourceId = typedArray.getResourceId(resources, index)
                if (resourceId != null) put(attributeId, resourceId)
            }
        }.let(::ResourceIds).also {
            // Recycled only after the map is fully built, because a recycled array must not be
            // read.
            typedArray.recycle()
        }
    }

    private fun TypedArray.getResourceId(resources: Resources, index: Int): ResourceId? {
        val resourceId = getResourceId(index, DEFAULT_RESOURCE_ID)
        return when {
            // The -1 default comes back when the attribute holds no resource reference.
            resourceId == DEFAULT_RESOURCE_ID -> null
            resourceId.isColorResId(resources) -> ColorResourceId(resourceId)
            else -> DrawableResourceId(resourceId)
        }
    }

    private fun Int.isColorResId(resources: Resources): Boolean {
        val typedValue = TypedValue()
        // References are resolved, so an alias to a color still reports a color type.
        resources.getValue(this, typedValue, true)
        return typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
    }
}
