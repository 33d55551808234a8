// Stands in for the Usercentrics SDK's first-layer content (not served by any registry): the values
// the content is built from (g_2) and the content view (e_2). The SDK's views of the layer aren't in
// the project, so the content is a frame in the layer's background colour.
package ld

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import theme.UCThemeData

class g_2(
    val layout: Z5.i_2,
    val labels: Any?,
    val connecting: Boolean,
    val firstLayerFlag: L8.e_2?,
    val option: Boolean,
    val webState: mc.f_2?,
    val theme: UCThemeData,
    val fontSize: Float,
    val firstLayer: Boolean,
    val ariaLabels: Nc.h_2?,
)

fun e_2(context: Context, theme: UCThemeData, content: g_2): View =
    FrameLayout(context).apply {
        tag = content.layout
        theme.colorPalette.layerBackgroundColor?.let { setBackgroundColor(it) }
    }
