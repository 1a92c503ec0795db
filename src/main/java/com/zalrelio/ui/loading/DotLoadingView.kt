/*
 * Shows a row of colored dots that bob up and down while the view is attached to a window.
 * Attaching builds the dot views and starts one endlessly reversing translationY animator per dot,
 * and detaching stops them. Color and the optional update listener are read only during that
 * rebuild, so changes made while attached appear on the next attach.
 */
package com.zalrelio.ui.loading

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
import androidx.core.content.ContextCompat
import com.zalrelio.ui.R
import org.androidannotations.annotations.EViewGroup

@EViewGroup
class DotLoadingView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	private var dotSize: Int = resources.getDimensionPixelSize(R.dimen.loadingDots_dots_size_default)
	private var dotSpace: Int = resources.getDimensionPixelSize(R.dimen.loadingDots_dots_space_default)
	private var dotsCount = DOTS_COUNT
	var dotsColor: Int = Color.WHITE

	private var jumpHeight: Int = resources.getDimensionPixelSize(R.dimen.loadingDots_jump_height_default)
	private var dots: MutableList<View> = ArrayList(dotsCount)
	private var objectAnimators: List<ObjectAnimator>? = null
	private var updateListener: ValueAnimator.AnimatorUpdateListener? = null

	init {
		orientation = HORIZONTAL
		gravity = Gravity.CENTER
		// The TypedArray must be recycled after reading. A missing background attribute falls back
		// to a drawable built from the color resource.
		with(context.obtainStyledAttributes(attrs, R.styleable.DotLoadingView_)) {
			background = getDrawable(R.styleable.DotLoadingView__android_background)
				?: ContextCompat.getDrawable(context, R.color.kis_black_transparency_80)
			dotsColor = getColor(R.styleable.DotLoadingView__dotColor, Color.WHITE)
			recycle()
		}
	}

	private fun initDots() {
		// Clearing views and the list first keeps a re-attach from adding a second set of dots
		// beside the old one.
		removeAllViews()
		dots.clear()
		val dotLayoutParams = LayoutParams(dotSize, dotSize)
		val marginLayoutParams = LayoutParams(dotSpace, dotSize)
		for (i in 0 until dotsCount) {
			val dot = ImageView(context)
			dot.setImageResource(R.drawable.loading_dot)
			(dot.drawable.mutate() as GradientDrawable).setColor(dotsColor)
			addView(dot, dotLayoutParams)
			dots.add(dot)
			// Spacers go only between dots, so three dots give dot, space, dot, space, dot.
			if (i < dotsCount - 1) {
				val margin = View(context)
				addView(margin, marginLayoutParams)
			}
		}
	}

	private fun startAnimation() {
		initDots()
		// Indexes 0 to 2 are read, so dotsCount must be at least three. Delays of 320, 160 and 0
		// ms make the third dot move first and the first dot last.
		val firstAnimator = ObjectAnimator.ofFloat(
			dots[0], TRANSLATION_Y, jumpHeight.toFloat(), -jumpHeight.toFloat()
		).apply {
			startDelay = 320L
		}

		val secondAnimator = ObjectAnimator.ofFloat(
			dots[1], TRANSLATION_Y, jumpHeight.toFloat(), -jumpHeight.toFloat()
		).apply {
			startDelay = 160L
		}

		val thirdAnimator = ObjectAnimator.ofFloat(
			dots[2], TRANSLATION_Y, jumpHeight.toFloat(), -jumpHeight.toFloat()
		)

		objectAnimators = listOf(firstAnimator, secondAnimator, thirdAnimator)
		objectAnimators!!.forEach {
			it.repeatCount = ValueAnimator.INFINITE
			it.repeatMode = ValueAnimator.REVERSE
			it.duration = 800L
			it.start()
			// The stored listener is added to each of the three animators after it starts. A
			// listener set while attached is not added until the next attach.
			updateListener?.let {
				updateListener -> it.addUpdateListener(updateListener)
			}
		}
	}

	private fun stopAnimation() {
		objectAnimators?.forEach {
			it.cancel()
			it.end()
		}
	}

	fun addUpdateListener(updateListener: ValueAnimator.AnimatorUpdateListener) {
		this.updateListener = updateListener
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		startAnimation()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stopAnimation()
	}

	companion object {
		const val DOTS_COUNT = 3
		const val TRANSLATION_Y = "translationY"
	}
}
