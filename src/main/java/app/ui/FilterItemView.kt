/*
 * A frame view that forwards its click listener and text to views of an attached VennNavBinding.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.VennNavBinding

class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Must be assigned before setOnClickListener or setText, both of which read it.
     */
    lateinit var binding: VennNavBinding

    override fun setOnClickListener(listener: View.OnClickListener?) {
        (binding.contentView as FrameLayout).setOnClickListener(listener)
    }

     fun setText(text: String) {
        (binding.footerView as TextView).text = text
    }
}
