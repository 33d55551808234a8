package app.hotspot

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.widget.FrameLayout
import app.ui.binding.ImageOverlayBinding

/** One hotspot on a shoppable image: its dot ([binding]) pulses while shown. */
class HotspotView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding: ImageOverlayBinding

    /** The endless pulse of the dot on [property] (a scale axis): 1, 1.2 and back. */
    fun createAnimator(property: Property<View, Float>): ObjectAnimator =
        ObjectAnimator.ofFloat(this, property, 1f, 1.2f, 1f).apply {
            duration = 1200L
            repeatCount = ValueAnimator.INFINITE
        }
}
