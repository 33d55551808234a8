package viewtarget

import android.view.View
import imagesize.Size

/* Stand-in for part of the Coil 1 image loader that the app bundles (renamed; the served Coil 2 has no such classes): a view target that can read its view's size. */
interface ViewSizeReader {
    val view: View

    fun readSize(): Size?
}
