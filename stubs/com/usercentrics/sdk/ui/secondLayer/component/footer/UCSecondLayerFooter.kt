// Stands in for the Usercentrics UI's second-layer footer (not served by any registry): the
// container that holds the footer's links, toggle and labels, looked up by their ids.
package com.usercentrics.sdk.ui.secondLayer.component.footer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class UCSecondLayerFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
