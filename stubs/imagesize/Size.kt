package imagesize

import android.os.Parcelable

/* Stand-in for part of the Coil 1 image loader that the app bundles (renamed; the served Coil 2 has no such classes): the size an image is requested at. */
abstract class Size : Parcelable
