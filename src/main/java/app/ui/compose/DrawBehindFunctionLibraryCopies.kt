package app.ui.compose

// Copy of library code that the minifier merged into EdgeLineDrawer (DrawBehindFunction.kt): the
// Intercom SDK's loading screen helper (its compiled internals, which the served artifact doesn't
// expose), and the drawing in the minified Compose names, with offsets packed as x in the high 32
// bits and y in the low 32 bits. Nothing in the project builds variant 2, so this file stays out of
// the build. The lines are kept as they stood in EdgeLineDrawer.invoke.

import J0.e_2
import android.content.Context
import io.intercom.android.sdk.m5.components.b

internal fun edgeLineLibraryVariant(color: Long, width: Int, input: Any, scope: e_2, strokeWidth: Float): Any {
                val start = (Float.fromBits((scope.d() shr 32).toInt()).toRawBits().toLong() shl 32) or
                        (0f.toRawBits().toLong() and 0xffffffffL)
                val right = Float.fromBits((scope.d() shr 32).toInt())
                val bottom = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                val end = (right.toRawBits().toLong() shl 32) or
                        (bottom.toRawBits().toLong() and 0xffffffffL)
                e_2.S(scope, color, start, end, strokeWidth, 0, 496)
                return b(color, width, input as Context)
}
