/*
 * Wraps an inflated row layout in a FrameLayout and exposes setters that forward title, icon,
 * height and click handling to views taken from the binding, casting each view to the widget type
 * it is expected to be. It also serves as the Hilt generated-component holder for this view.
 */
package app.click

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import config.VennConfig
import app.ui.binding.PhoneInputBinding
import androidx.core.view.updateLayoutParams
import com.dorravex.android.R

class ClickableRowView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), GeneratedComponentManager<Any> {

    /**
     * Created lazily on the first generatedComponent call and reused on every later call.
     */
    private var presenter: ViewComponentManager? = null
    lateinit var vennConfig: VennConfig
    private lateinit var binding: PhoneInputBinding
    private var loaded = false

    init {
        // Inflated without attaching so it can be added explicitly and then bound. Every setter
        // below depends on the binding assigned here.
        val view = LayoutInflater.from(context).inflate(R.layout.view_clickable_row, this, false)
        addView(view)
        binding = PhoneInputBinding.bindRow(view)
    }

    fun setTitle(title: String) {
        (binding.thirdView as TextView).text = title
    }

    fun setTitle(resId: Int) {
        (binding.thirdView as TextView).setText(resId)
    }

    fun setIcon(resId: Int) {
        (binding.secondView as ImageView).setImageResource(resId)
    }

    fun setHeight(height: Int) {
        (binding.firstView as LinearLayout).updateLayoutParams { this.height = height }
    }

    /**
     * Overridden so that clicks register on the inner row layout rather than on this outer frame.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        (binding.firstView as LinearLayout).setOnClickListener(listener)
    }

    override fun generatedComponent(): Any =
        (presenter ?: ViewComponentManager(this, false).also { presenter = it }).generatedComponent()
}
