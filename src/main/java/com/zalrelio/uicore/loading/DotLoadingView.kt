/*
 * Draws a horizontal row of dots that bounce up and down in a staggered wave while the view is
 * attached to a window. Attaching rebuilds the dots and starts one looping animator per dot.
 * Detaching cancels those animators. The dot size, spacing and jump height come from dimension
 * resources.
 */
package com.zalrelio.uicore.loading

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalrelio.uicore.R
import com.zalrelio.ui.util.initBackground
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class DotLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var dotsColor: Int = Color.WHITE
    private var dotsCount: Int = DOTS_COUNT
    /**
     * The pixel size comes from resources in the initializer, so it is resolved once for each
     * instance.
     */
    private var dotSize: Int = resources.getDimensionPixelSize(R.dimen.loadingDots_dots_size_default)
    private var dotSpace: Int =
        resources.getDimensionPixelSize(R.dimen.loadingDots_dots_space_default)
    private var dots: MutableList<View> = ArrayList(dotsCount)
    private var jumpHeight: Int =
        resources.getDimensionPixelSize(R.dimen.loadingDots_jump_height_default)

    /**
     * Stays null until the first attach, so stopAnimation does nothing before then.
     */
    private var objectAnimators: List<ObjectAnimator>? = null

    private fun initDots() {

        // Clearing the children and the list first keeps a second attach from doubling the dots.
        removeAllViews()
        dots.clear()

        val dotSizePx = dotSize
        val viewDot = LinearLayout.LayoutParams(dotSizePx, dotSizePx)

        val dotSpacePx = dotSpace

        val viewSpace = LinearLayout.LayoutParams(dotSpacePx, dotSizePx)

        // Spacers go only between dots, so three dots give five children: dot, space, dot, space,
        // dot.
        for (i in 0 until dotsCount) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.drawable.loading_dot)
            (imageView.drawable as GradientDrawable).setColor(dotsColor)
            addView(imageView, viewDot)
            dots.add(imageView)

            if (i < dotsCount - 1) {
                val view = View(context)
                addView(view, viewSpace)
            }
        }
    }

    private fun startAnimation() {
        initDots()

        val animatorList = mutableListOf<ObjectAnimator?>()

        // Indexes 0 to 2 are read directly, so at least three dots must exist, which DOTS_COUNT
        // provides. Each dot moves from +jumpHeight down-shifted to -jumpHeight, a travel of twice
        // jumpHeight.
        val firstAnimator = ObjectAnimator.ofFloat(
            dots[0],
            "translationY",
            jumpHeight.toFloat(),
            -jumpHeight.toFloat()
        ).apply {
            // With delays of 320, 160 and 0 ms, the third dot moves first and the first dot moves
            // last, so the wave runs from right to left.
            startDelay = 320L
        }

        animatorList.add(firstAnimator)

        val secondAnimator = ObjectAnimator.ofFloat(
            dots[1],
            "translationY",
            jumpHeight.toFloat(),
            -jumpHeight.toFloat()
        ).apply {
            startDelay = 160L
        }

        animatorList.add(secondAnimator)

        val thirdAnimator = ObjectAnimator.ofFloat(
            dots[2],
            "translationY",
            jumpHeight.toFloat(),
            -jumpHeight.toFloat()
        )

        animatorList.add(thirdAnimator)

        // Each animator runs for 800 ms and then plays in reverse, repeating forever until it is
        // cancelled.
        objectAnimators = animatorList.filterNotNull().also {
            it.forEach { animator ->
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.REVERSE
                animator.duration = 800
                animator.start()
            }
        }
    }

    @AfterViews
    protected fun afterViews() {
        // The background and layout settings are applied after the generated view is set up, and
        // are separate from the dots created on attach.
        initBackground(R.color.kis_black_transparency_80)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The extra jumpHeight in height gives room for the dots' vertical offset.
        setMeasuredDimension(measuredWidth, measuredHeight + jumpHeight)
    }

    /**
     * The list is kept after cancelling, and the next attach replaces it with new animators.
     */
    fun stopAnimation() {
        objectAnimators?.forEach {
            it.cancel()
            it.end()
        }
    }

    companion object {

        const val TRANSLATION_Y = "translationY"

        const val DOTS_COUNT = 3
    }
}
