// Stands in for the Usercentrics UI's second-layer header (not served by any registry): the
// container of the header's views.
package com.usercentrics.sdk.ui.secondLayer.component.header

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class UCSecondLayerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
