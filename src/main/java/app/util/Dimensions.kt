package app.util

import android.content.res.Resources
import kotlin.math.roundToInt

/** This many dp in pixels, on the device's display density. */
fun Number.dpToPx(): Int = (toFloat() * Resources.getSystem().displayMetrics.density).roundToInt()
