/*
 * Draws a rounded link button whose border can run a highlight around its edge.
 * setMessageButtonColor stores the color that startLinkButtonBorderAnimation needs. Starting the
 * sweep turns the border layer into a radial gradient, and the shared animator moves that
 * gradient's center along the perimeter on each frame. When the sweep ends, a second, shorter
 * animator fades the border to ch_bdr_black_light and restores the content stroke. onSizeChanged
 * keeps the sweep length matched to the measured shape.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChLayoutMessageLinkButtonViewBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.base.ChFrameLayout

internal class MessageLinkButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflated with attachToParent true, so the layout's views become children of this frame.
     */
    private val binding = ChLayoutMessageLinkButtonViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * One animator is reused for every sweep; its range is set here and replaced whenever the size
     * changes.
     */
    private val animator = ValueAnimator()

    /**
     * Layer 0 of the content background; its color or gradient forms the visible border.
     */
    private val buttonBackgroundBorder: GradientDrawable
    /**
     * Layer 1, drawn over the border layer; only its stroke is changed.
     */
    private val buttonBackgroundContent: GradientDrawable
    /**
     * Null until setMessageButtonColor runs; both the sweep and the fade are skipped while it is
     * null.
     */
    private var buttonColor: ColorSpec.Semantic? = null

    // width 대비 height의 비율
    private var aspectRatio: Float = 0.5f

    init {
        // Clips this view and its children to a 12dp rounded rectangle sized to the current
        // bounds.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view != null) {
                    val w = view.width
                    val h = view.height
                    val radius = Utils.dpToPx(context, 12f)
                    outline?.setRoundRect(0, 0, w, h, radius)
                }
            }
        }
        clipToOutline = true

        // The range 0..1 covers only the top edge; onSizeChanged widens it to the full perimeter.
        animator.setFloatValues(0f, 1f)
        animator.duration = 1400
        // One repeat, so the center goes around twice (2800 ms in all) before onAnimationEnd
        // fires.
        animator.repeatCount = 1
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { value ->
            onBorderAnimationValueChanged(value)
        }
        animator.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                onBorderAnimationEnd()
            }
        })

        // Requires the content background to be a LayerDrawable whose first two layers are
        // GradientDrawables, or these casts throw.
        val layerDrawable = this.binding.chLayoutMessageLinkButtonContent.background as LayerDrawable
        buttonBackgroundBorder = layerDrawable.getDrawable(0) as GradientDrawable
        buttonBackgroundContent = layerDrawable.getDrawable(1) as GradientDrawable
    }

    /**
     * Treats the animated value as a distance along the perimeter, measured in button widths, and
     * moves the gradient center to that normalized point on the edge. With aspectRatio 0.5, value
     * 1.25 lands on the right edge at (1, 0.5), and value 2.25 lands on the bottom edge at (0.25,
     * 1).
     */
    private fun onBorderAnimationValueChanged(value: ValueAnimator) {
        // Ignores frames before the content is measured, when aspectRatio does not yet reflect the
        // layout.
        if (this.binding.chLayoutMessageLinkButtonContent.measuredWidth == 0) return

        val animatedValue = value.animatedValue as Float

        // vx, vy는 [0, 1] 사이의 값
        val (vx, vy) = when {
            // 상(오른쪽 위쪽 모서리) -> 우(오른쪽 아래쪽 모서리)
            animatedValue < 1 -> Pair(animatedValue, 0f)
            // 우(오른쪽 아래쪽 모서리) -> 하(왼쪽 아래쪽 모서리)
            animatedValue < 1 + this.aspectRatio -> Pair(
                1f,
                (animatedValue - 1) / this.aspectRatio
            )
            // 하(왼쪽 아래쪽 모서리) -> 좌(왼쪽 위쪽 모서리)
            animatedValue < 2 + this.aspectRatio -> Pair(
                2 + this.aspectRatio - animatedValue,
                1f
            )
            // 좌(왼쪽 위쪽 모서리) -> 상(오른쪽 위쪽 모서리)
            else -> Pair(
                0f,
                1 - (animatedValue - 2 - this.aspectRatio) / this.aspectRatio
            )
        }
        this.buttonBackgroundBorder.setGradientCenter(vx, vy)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Height over width of the content; for example, 40 px by 200 px gives 0.2.
        this.aspectRatio = this.binding.chLayoutMessageLinkButtonContent.measuredHeight.toFloat() / this.binding.chLayoutMessageLinkButtonContent.measuredWidth
        // Perimeter in widths is top 1 + right aspectRatio + bottom 1 + left aspectRatio, so 0.2
        // gives 2.4.
        animator.setFloatValues(0f, this.aspectRatio * 2 + 2f)
    }

    fun setMessageButtonColor(linkButtonColor: LinkButtonColor, showBorderColor: Boolean) {
        // Kept for the sweep and fade colors.
        this.buttonColor = linkButtonColor.textColorSpec

        this.binding.chTextMessageLinkButton.setTextColor(linkButtonColor.textColorSpec)
        // Without showBorderColor, the resting border uses ch_bdr_black_light, the same color the
        // fade ends on.
        if (showBorderColor) {
            this.buttonBackgroundBorder.setColor(getThemedColor(linkButtonColor.textColorSpec))
        } else {
            this.buttonBackgroundBorder.setColor(getThemedColor(ColorSpec.Semantic(R.color.ch_bdr_black_light)))
        }
    }

    fun setText(text: String) {
        this.binding.chTextMessageLinkButton.text = text
    }

    fun startLinkButtonBorderAnimation() {
        // A call during a sweep neither restarts it nor resets the gradient.
        if (this.animator.isRunning) return

        if (this.buttonColor != null) {
            // Widens the content stroke to 2dp for the sweep; the end of the fade sets it back to
            // 1dp.
            buttonBackgroundContent.setStroke(Utils.dpToPx(2f).toInt(), getThemedColor(ColorSpec.Semantic(R.color.ch_bg_transparent)))

            with (this.buttonBackgroundBorder) {
                // Replaces the solid border color with a 30dp radial gradient running from 80% to
                // 40% alpha of the button color, starting at the top-left corner.
                setGradientType(GradientDrawable.RADIAL_GRADIENT)
                setGradientCenter(0f, 0f)
                setGradientRadius(Utils.dpToPx(30f))
                setColors(
                    intArrayOf(
                        getThemedColor(this@MessageLinkButtonView.buttonColor!!.copy(alpha = 0.8)),
                        getThemedColor(this@MessageLinkButtonView.buttonColor!!.copy(alpha = 0.4))
                    )
                )
            }

            animator.start()
        }
    }

    private fun onBorderAnimationEnd() {
        // With no stored color, nothing is faded and the border keeps its state.
        val endColor = this.buttonColor?.copy(alpha = 0.4)
        if (endColor != null) {
            val transparentColor = ColorSpec.Semantic(R.color.ch_bdr_black_light)

            // Fades over 200 ms from the gradient's outer 40% alpha color to the resting border
            // color.
            ValueAnimator.ofObject(
                ArgbEvaluator(),
                getThemedColor(endColor),
                getThemedColor(transparentColor)
            ).apply {
                duration = 200
                interpolator = LinearInterpolator()
                addUpdateListener { value -> onBorderColorUpdate(value) }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit

                    // Leaves the border solid in the resting color and the stroke back at 1dp.
                    override fun onAnimationEnd(animation: Animator) {
                        buttonBackgroundContent.setStroke(
                            Utils.dpToPx(1.toFloat()).toInt(),
                            getThemedColor(ColorSpec.Semantic(R.color.ch_bg_transparent))
                        )
                        buttonBackgroundBorder.setColor(getThemedColor(transparentColor))
                    }
                })
            }.start()
        }
    }

    /**
     * Each frame sets a solid color, which replaces the sweep's gradient colors from the first
     * update on.
     */
    private fun onBorderColorUpdate(value: ValueAnimator) {
        val color = value.animatedValue as Int
        this.buttonBackgroundBorder.setColor(ColorStateList.valueOf(color))
    }
}
