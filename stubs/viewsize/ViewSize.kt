@file:JvmName("ViewSize")

package viewsize

import android.view.ViewGroup
import imagesize.PixelSize
import imagesize.RealViewSizeResolver

/* Stand-in for part of the Coil 1 image loader that the app bundles (renamed; the served Coil 2 has no such classes): the measuring of a view's size, less its padding. */
fun measureViewSize(resolver: RealViewSizeResolver): PixelSize? {
    val view = resolver.view
    val width = dimension(view.layoutParams?.width ?: -1, view.width, view.paddingLeft + view.paddingRight)
    val height = dimension(view.layoutParams?.height ?: -1, view.height, view.paddingTop + view.paddingBottom)
    return if (width > 0 && height > 0) PixelSize(width, height) else null
}

/** A fixed layout size wins over the measured one; wrap_content gives no size. */
private fun dimension(paramSize: Int, viewSize: Int, padding: Int): Int {
    if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) return -1
    val size = if (paramSize > 0) paramSize else viewSize
    return size - padding
}

