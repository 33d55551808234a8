// Stands in for the Usercentrics UI's second-layer view (not served by any registry): the
// container of the layer's app bar, toolbar, header, pager and footer, looked up by their ids.
package pager

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SecondLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
