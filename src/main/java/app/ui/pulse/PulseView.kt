/*
 * A FrameLayout that pulses a float property of its bound image view from 0.4 to 1 and back over 2
 * seconds, looping forever at constant speed.
 */
package app.ui.pulse

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.ui.binding.ImageOverlayBinding
import android.widget.ImageView

class PulseView : FrameLayout {

    /**
     * Must be assigned before startPulse, since the constructor never sets it.
     */
    lateinit var binding: ImageOverlayBinding

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Returns the animator unstarted, so the caller must call start() and cancel it later, because
     * INFINITE repeats never end on their own.
     */
    fun startPulse(property: Property<ImageView, Float>): ObjectAnimator {
        // Starting and ending at 0.4 makes each repeat join the next without a jump.
        val fadeAnimator: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.imageView,
            property,
            0.4f, 1f, 0.4f
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 2000
        }

        return fadeAnimator

    }

}
